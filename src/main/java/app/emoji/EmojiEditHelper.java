package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Until EmojiCompat is configured, everything goes through unchanged.
 */
public final class EmojiEditHelper extends com.bumptech.glide.d {
    public final EmojiTextViewHelper delegate;

    public EmojiEditHelper(TextView textView) {
        super(0);
        this.delegate = new EmojiTextViewHelper(textView);
    }

    @Override
    public final InputFilter[] l(InputFilter[] filter) {
        return !EmojiCompat.isConfigured() ? filter : this.delegate.l(filter);
    }

    @Override
    public final void r(boolean z) {
        boolean isInitialized = EmojiCompat.isConfigured();
        if (!isInitialized) {
            return;
        }
        this.delegate.r(z);
    }

    @Override
    public final void s(boolean z) {
        // Before that point only the flag is recorded, and the view's transformation and filters
        // are left alone.
        if (!EmojiCompat.isConfigured()) {
            this.delegate.enabled = z;
        } else {
            this.delegate.s(z);
        }
    }
}
