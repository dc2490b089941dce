package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Until androidx.emoji2.text.j_2.k is set, everything goes through unchanged.
 */
public final class EmojiEditHelper extends com.bumptech.glide.d {
    public final EmojiTextViewHelper delegate;

    public EmojiEditHelper(TextView textView) {
        super(0);
        this.delegate = new EmojiTextViewHelper(textView);
    }

    @Override
    public final InputFilter[] l(InputFilter[] filter) {
        return !(androidx.emoji2.text.j_2.k != null) ? filter : this.delegate.l(filter);
    }

    @Override
    public final void r(boolean z) {
        boolean isInitialized = androidx.emoji2.text.j_2.k != null;
        if (!isInitialized) {
            return;
        }
        this.delegate.r(z);
    }

    @Override
    public final void s(boolean z) {
        // Before that point only the flag is recorded, and the view's transformation and filters
        // are left alone.
        if (!(androidx.emoji2.text.j_2.k != null)) {
            this.delegate.enabled = z;
        } else {
            this.delegate.s(z);
        }
    }
}
