package popup;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A popup window with the handler and runnable that resize it after a held press
 * (TouchDispatcher mode 1).
 */
public final class PopupTracker {
    public final PopupWindow popupWindow;
    public final Handler handler;
    /**
     * Run through handler after a held press; the tracker only holds it.
     */
    public final Runnable resizeRunnable;

    public PopupTracker(PopupWindow popupWindow, Handler handler, Runnable resizeRunnable) {
        this.popupWindow = popupWindow;
        this.handler = handler;
        this.resizeRunnable = resizeRunnable;
    }
}
