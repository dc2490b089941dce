/*
 * Handles the outcome of an interstitial ad load through the static AdManager.interstitialAd
 * field, which every user of that class shares. A successful load stores the ad and attaches a
 * callback that does nothing, and a failed load sets the field to null.
 */
package app.content;

import C1.J_2;
import C1.r_2;
import adutil.AdLog;
import app.ads.AdManager;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.ca;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager owner;
    public InterstitialLoadCallback(AdManager owner, f.h loadListener) {
        this.owner = owner;
    }
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
        NoOpFullScreenCallback callback = new NoOpFullScreenCallback();
        ca ca = (ca) AdManager.interstitialAd;
        // Attach the full-screen content callback to the loaded ad
        try {
            J_2 c2 = ca.c;
            // The call is skipped when the field is null, and a RemoteException is logged rather
            // than thrown, so the ad stays stored either way.
            if (c2 != null) c2.D0(new r_2(callback));
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        AdManager.interstitialAd = null;
    }
}
