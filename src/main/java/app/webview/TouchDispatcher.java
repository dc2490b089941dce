/*
 * Feeds touch events to one of two owners: an AdController's click-signal object in mode 0, or a
 * PopupTracker that schedules its resize runnable while a press starts inside the showing popup
 * and cancels it on release. Every path returns false, so the view still receives the event as
 * usual.
 */
package app.webview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.U4;

import popup.PopupTracker;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                U4 signals = ((AdController) this.target).clickSignals;
                if (signals == null) {
                    return false;
                }
                signals.b.a(motionEvent);
                return false;
            default:
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                PopupTracker popupTracker = (PopupTracker) this.target;
                // Action 0 is a press. A press inside the popup's bounds, such as (299,199) on a
                // 300x200 popup, schedules the runnable in 250 ms; x=300 is outside because the
                // upper bounds are exclusive.
                if (action == 0) {
                    PopupWindow popupWindow = popupTracker.popupWindow;
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupTracker.popupWindow.getWidth() && y >= 0 && y < popupTracker.popupWindow.getHeight()) {
                        popupTracker.handler.postDelayed(popupTracker.resizeRunnable, 250);
                        return false;
                    }
                }
                if (action != 1) {
                    return false;
                }
                popupTracker.handler.removeCallbacks(popupTracker.resizeRunnable);
                return false;
        }
    }
}
