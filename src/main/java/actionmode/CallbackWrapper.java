package actionmode;

import android.content.Context;
import android.view.ActionMode;

import androidx.collection.SimpleArrayMap;

import modes.ActionModeWrapper;

import java.util.ArrayList;

/**
 * Hands an app's framework ActionMode.Callback the framework view of AppCompat's modes and menus.
 * Each mode gets one wrapper and each menu one Menu (menus), so the callback always sees the same
 * objects for the same mode.
 */
public final class CallbackWrapper {
    public final Context context;
    public final ActionMode.Callback callback;
    public final SimpleArrayMap<Object, Object> menus = new SimpleArrayMap<>();
    public final ArrayList<ActionModeWrapper> wrappers = new ArrayList<>();

    public CallbackWrapper(final Context context, final ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Identity search, so a mode already seen gets back its first wrapper and the callback always
     * sees one object per mode. Nothing here removes a wrapper, so the list grows with each new
     * mode.
     */
    public ActionModeWrapper getActionModeWrapper(final androidx.appcompat.view.ActionMode mode) {
        for (final ActionModeWrapper wrapper : this.wrappers) {
            if (wrapper.mode == mode) {
                return wrapper;
            }
        }
        final ActionModeWrapper wrapper = new ActionModeWrapper(this.context, mode);
        this.wrappers.add(wrapper);
        return wrapper;
    }
}
