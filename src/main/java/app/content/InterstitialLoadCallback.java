package app.content;

import C1.J_2;
import C1.r_2;
import H1.a_2;
import H1.b_2;
import app.ads.AdManager;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ca;

/**
 * Load callback that stores the loaded interstitial in the shared AdManager.interstitialAd field;
 * the listener argument is not kept.
 */
public final class InterstitialLoadCallback extends b_2 {
    public final AdManager owner;
    public InterstitialLoadCallback(AdManager owner, f.h loadListener) {
        this.owner = owner;
    }
    @Override
    public void c(Object ad) {
        // The static field is written before the callback is attached, so it holds the ad even if
        // attaching fails.
        AdManager.interstitialAd = (a_2) ad;
        owner.getClass();
        NoOpFullScreenCallback callback = new NoOpFullScreenCallback();
        ca ca = (ca) AdManager.interstitialAd;
        ca.getClass();
        // Attach the full-screen content callback to the loaded ad
        try {
            J_2 c2 = ca.c;
            // Attaching is skipped when the ad's inner c is null.
            if (c2 != null) c2.D0(new r_2(callback));
        } catch (RemoteException e) {
            G1.j_2.k("#007 Could not call remote method.", e);
        }
    }
    @Override
    public void b(w1.i_2 adError) {
        // A failed load clears the stored ad so no stale interstitial is shown.
        AdManager.interstitialAd = null;
    }
}
