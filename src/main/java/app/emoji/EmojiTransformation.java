/*
 * The text first goes through the wrapped transformation, then through EmojiCompat.process once
 * EmojiCompat has loaded. Focus changes are passed straight to the wrapped method.
 */
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Wraps the view's transformation and adds emoji spans to its output once EmojiCompat has loaded.
 */
public final class EmojiTransformation implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformation(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Layout previews get the raw source, skipping both the wrapped method and EmojiCompat.
        if (view.isInEditMode()) {
            return source;
        }
        // A null original means there is no earlier transformation, so the source is used as it
        // is.
        if (this.original != null) {
            source = this.original.getTransformation(source, view);
        }
        // While EmojiCompat is loading or has failed, the text is shown without emoji spans.
        if (source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(source);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (this.original != null) {
            this.original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
