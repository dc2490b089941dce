package views;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Static view helpers. animate hands out one ViewAnimator per view, kept in animatorMap while the
 * view lives.
 */
public final class ViewHelper {
    /**
     * WeakHashMap is not synchronized, so animate must be called from one thread only.
     */
    public static final WeakHashMap<View, ViewAnimator> animatorMap = new WeakHashMap<>();

    private ViewHelper() {}

    /**
     * The same view always gets back the same ViewAnimator while it stays in the map.
     */
    public static ViewAnimator animate(final View view) {
        ViewAnimator animator = animatorMap.get(view);
        if (animator == null) {
            animator = new ViewAnimator(view);
            animatorMap.put(view, animator);
        }
        return animator;
    }
}
