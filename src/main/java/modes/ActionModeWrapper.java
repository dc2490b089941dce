package modes;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * AppCompat's SupportActionModeWrapper (a framework ActionMode over a SupportActionMode) under
 * the name the merged action-mode code uses; mode is the wrapped one.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    public final SupportActionMode mode;

    public ActionModeWrapper(final Context context, final SupportActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
