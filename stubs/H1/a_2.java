/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package H1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.ca;

/**
 * Interstitial ad. A load asks no server: it hands a stand-in ad to the callback on the main
 * thread, and showing that ad puts nothing on screen.
 */
public abstract class a_2 {
    public static void load(Context context, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(new ca()));
    }

    /**
     * Shows nothing.
     */
    public void show(Context context) {
    }
}
