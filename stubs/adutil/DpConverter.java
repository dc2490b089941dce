/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package adutil;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the context's display.
 */
public final class DpConverter {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
