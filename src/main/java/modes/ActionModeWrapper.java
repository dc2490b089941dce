package modes;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * AppCompat's SupportActionModeWrapper (a framework ActionMode over AppCompat's ActionMode) that
 * keeps the wrapped mode in mode, for CallbackWrapper to find it again.
 */
public class ActionModeWrapper extends SupportActionModeWrapper {
    /**
     * The same object that was passed to the superclass.
     */
    public final ActionMode mode;

    public ActionModeWrapper(final Context context, final ActionMode mode) {
        super(context, mode);
        this.mode = mode;
    }
}
