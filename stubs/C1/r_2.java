/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package C1;

import w1.q_2;

/**
 * Wraps a full-screen content callback for the ad side.
 */
public final class r_2 {
    public final q_2 callback;

    public r_2(q_2 callback) {
        this.callback = callback;
    }
}
