package views;

import android.view.View;

/**
 * Asks for window insets to be dispatched to a view again.
 */
public final class InsetsHelper {
    private InsetsHelper() {}

    public static void requestApplyInsets(final View view) {
        // The insets arrive later through the view's insets dispatch, not from this call.
        view.requestApplyInsets();
    }
}
