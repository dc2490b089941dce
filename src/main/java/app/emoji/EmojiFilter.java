package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter that adds emoji spans to the text being put into the view. While EmojiCompat is
 * still loading, the text passes unchanged and the view is reprocessed once loading finishes.
 */
public final class EmojiFilter implements InputFilter {
    public final TextView textView;
    /**
     * Created on first need and reused for every later registration.
     */
    public DeferredFilterUpdater initCallback;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Layout previews skip EmojiCompat entirely.
        if (this.textView.isInEditMode()) {
            return source;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        switch (emojiCompat.getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // A setText of the view's own text into an empty view is not processed again.
                if (source == null || (start == 0 && end == 0 && dest.length() == 0 && source == this.textView.getText())) {
                    return source;
                }
                // Only the range being inserted, start to end, is processed. The source is reused
                // without a copy when it already is that range.
                CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
                return emojiCompat.process(text, 0, text.length());
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                // One callback per filter; registering it again while pending adds nothing, as
                // EmojiCompat keeps its callbacks in a set.
                if (this.initCallback == null) {
                    this.initCallback = new DeferredFilterUpdater(this.textView, this);
                }
                emojiCompat.registerInitCallback(this.initCallback);
                return source;
            default:
                // A failed load passes the text unchanged and schedules no reprocessing.
                return source;
        }
    }
}
