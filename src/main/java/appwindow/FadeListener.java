package appwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import db.MultiTaskHolder;

import views.InsetsHelper;

/**
 * Ends a fade of the action mode bar. kind 2 is the fade-out after the mode is destroyed: the bar
 * is hidden, its popup dismissed, and the finished animation cleared from the WindowDelegate held
 * by the holder.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final MultiTaskHolder holder;
    public final int kind;

    public FadeListener(final MultiTaskHolder holder, final int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Every other kind ignores the end of its animation.
        if (this.kind != 2) {
            return;
        }
        final WindowDelegate windowDelegate = (WindowDelegate) this.holder.delegate;
        windowDelegate.actionModeView.setVisibility(View.GONE);
        // With a popup, dismissing it removes the bar. Otherwise the bar sits in the layout, so
        // its parent re-applies insets now that the bar is gone.
        if (windowDelegate.actionModePopup != null) {
            windowDelegate.actionModePopup.dismiss();
        } else if (windowDelegate.actionModeView.getParent() instanceof View) {
            InsetsHelper.requestApplyInsets((View) windowDelegate.actionModeView.getParent());
        }
        // Dropping the listener and the reference marks that no fade is running.
        if (windowDelegate.fadeAnimation != null) {
            windowDelegate.fadeAnimation.setListener(null);
            windowDelegate.fadeAnimation = null;
        }
    }
}
