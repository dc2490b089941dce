/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package C1;

import android.os.RemoteException;

/**
 * Ad-side end of an interstitial; it keeps the full-screen callback it is given.
 */
public final class J_2 {
    public r_2 callback;

    public void D0(r_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
