/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package G1;

import android.util.Log;

/**
 * Ads logging.
 */
public final class j_2 {
    public static void k(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
