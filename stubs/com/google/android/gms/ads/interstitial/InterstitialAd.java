/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ca;

/**
 * Interstitial ad. A load asks no server: it hands a stand-in ad to the callback on the main
 * thread, and showing that ad puts nothing on screen.
 */
public abstract class InterstitialAd {
    public static void load(Context context, AdRequest request, InterstitialAdLoadCallback callback) {
        // Unlike the SDK, onAdFailedToLoad is never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new ca()));
    }

    /**
     * Shows nothing.
     */
    public void show(Context context) {
    }
}
