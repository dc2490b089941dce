package app.emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Processes the whole text of an EditText once EmojiCompat has loaded; holds the view weakly.
 */
public final class EditTextInitCallback extends EmojiCompat.InitCallback {
    public final WeakReference editTextRef;

    public EditTextInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    /**
     * If the EditText was collected before loading finished, get() returns null and that null is
     * passed on.
     */
    @Override
    public void onInitialized() {
        // Mode 1 is the loaded state, the one applyEmojiSpans acts on.
        EmojiTextWatcher.applyEmojiSpans((EditText) this.editTextRef.get(), 1);
    }
}
