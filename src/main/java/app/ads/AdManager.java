package app.ads;

import adconfig.RequestParams;
import app.content.InterstitialLoadCallback;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads the interstitial ad; the loaded ad is kept in interstitialAd for every screen to show.
 */
public final class AdManager {
    // Set by InterstitialLoadCallback when a load succeeds, cleared when one fails.
    public static InterstitialAd interstitialAd;

    public final int kind;

    /**
     * The form ContentDetailsActivity uses; it gives kind 0.
     */
    public AdManager() {
        this(0);
    }

    public AdManager(int kind) {
        this.kind = kind;
    }

    /**
     * Starts loading an interstitial; the result reaches InterstitialLoadCallback on the main
     * thread.
     */
    public void load(Context context) {
        // Each call sends a new request; interstitialAd keeps its old value until the callback
        // reports.
        InterstitialAd.load(context, new AdRequest(new RequestParams(16)), new InterstitialLoadCallback(this, null));
    }
}
