/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package C1;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Wraps a full-screen content callback for the ad side.
 */
public final class r_2 {
    public final FullScreenContentCallback callback;

    public r_2(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
