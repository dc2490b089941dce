package appwindow;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;

import views.ViewAnimator;

/**
 * Window-side state of the action mode bar: the running mode, the bar view (in the sub-decor or in
 * a popup shown by showActionModeRunnable), and its fade animation.
 */
public final class WindowDelegate {
    public Window window;
    public ViewGroup subDecor;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModeRunnable;
    public ViewAnimator fadeAnimation;
    /** True while an action mode is up, so Back ends the mode first. */
    public boolean handlesBack;

    /**
     * Call after every change of actionMode; handlesBack does not follow it on its own.
     */
    public void updateCallbackState() {
        this.handlesBack = this.actionMode != null;
    }
}
