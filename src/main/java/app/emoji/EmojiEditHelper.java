/*
 * Forwards getFilters and setAllCaps to an EmojiTextViewHelper only once EmojiCompat is
 * configured, otherwise returning the filters unchanged or doing nothing.
 */
package app.emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Until EmojiCompat is configured, everything goes through unchanged.
 */
public final class EmojiEditHelper extends EmojiHelperBase {
    public final EmojiTextViewHelper delegate;

    public EmojiEditHelper(TextView textView) {
        super(0);
        this.delegate = new EmojiTextViewHelper(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filter) {
        return !EmojiCompat.isConfigured() ? filter : this.delegate.getFilters(filter);
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        boolean isInitialized = EmojiCompat.isConfigured();
        if (!isInitialized) {
            return;
        }
        this.delegate.setAllCaps(allCaps);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (!EmojiCompat.isConfigured()) {
            // Before configuration the flag is only stored, without touching filters or
            // transformation, so later delegate calls see it.
            this.delegate.enabled = enabled;
        } else {
            this.delegate.setEnabled(enabled);
        }
    }
}
