/*
 * Chainable wrapper over one view's ViewPropertyAnimator: alpha and setListener forward to
 * view.animate() and return this wrapper, and cancel stops whatever that animator is running on
 * the fixed view.
 */
package views;

import android.animation.Animator;
import android.view.View;

/**
 * Property animation of one view, over the view's own ViewPropertyAnimator.
 */
public final class ViewAnimator {
    public final View view;

    public ViewAnimator(final View view) {
        this.view = view;
    }

    public ViewAnimator alpha(final float value) {
        this.view.animate().alpha(value);
        return this;
    }

    public ViewAnimator setListener(final Animator.AnimatorListener listener) {
        this.view.animate().setListener(listener);
        return this;
    }

    public void cancel() {
        this.view.animate().cancel();
    }
}
