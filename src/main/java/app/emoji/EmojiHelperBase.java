package app.emoji;

import android.text.InputFilter;

/**
 * The base of the emoji helpers (they pass kind 0): filters for a view, all-caps and enabled
 * changes.
 */
public abstract class EmojiHelperBase {
    /**
     * Set once at construction; this base class never reads it.
     */
    public final int kind;

    public EmojiHelperBase(int kind) {
        this.kind = kind;
    }

    /** The filters to set on the view, given its current ones. */
    public abstract InputFilter[] getFilters(InputFilter[] filters);

    /** Called when the view's all-caps setting changes. */
    public abstract void setAllCaps(boolean allCaps);

    /** Turns emoji handling on or off. */
    public abstract void setEnabled(boolean enabled);
}
