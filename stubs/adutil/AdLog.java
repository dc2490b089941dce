/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package adutil;

import android.util.Log;

/**
 * Ads logging.
 */
public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
