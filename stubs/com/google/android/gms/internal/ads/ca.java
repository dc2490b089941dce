/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import C1.J_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial ad handed back by a stand-in load; c takes its full-screen callback.
 */
public final class ca extends InterstitialAd {
    public final J_2 c = new J_2();
}
