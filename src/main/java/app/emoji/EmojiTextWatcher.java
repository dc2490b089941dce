/*
 * Processes newly inserted text for emoji as an EditText changes, provided the view is not in
 * layout preview, the watcher is enabled and EmojiCompat is configured. While EmojiCompat is still
 * loading, it registers one lazily created EditTextInitCallback, reused across changes, so
 * processing happens later. applyEmojiSpans reprocesses the whole editable when the given mode is
 * 1, keeping the selection in place.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    public EditTextInitCallback deferredUpdater;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int startIndex, int oldLength, int newLength) {
        EditText editText = this.editText;
        // Skipped in layout preview, when disabled, and before EmojiCompat is configured.
        if (!editText.isInEditMode() && this.enabled && EmojiCompat.isConfigured()) {
            // Only changes that kept or grew the length of a Spannable text are processed, so pure
            // deletions are skipped.
            if (oldLength <= newLength && (charSequence instanceof Spannable)) {
                Spannable spannable = (Spannable) charSequence;
                int loadState = EmojiCompat.get().getLoadState();
                // States 0 and 3 defer processing until initialization finishes; 1 processes right away
                if (loadState == 0) {
                    EmojiCompat emojiCompat = EmojiCompat.get();
                    if (this.deferredUpdater == null) {
                        this.deferredUpdater = new EditTextInitCallback(editText);
                    }
                    emojiCompat.registerInitCallback(this.deferredUpdater);
                } else if (loadState != 1) {
                    if (loadState == 3) {
                        EmojiCompat emojiCompat = EmojiCompat.get();
                        if (this.deferredUpdater == null) {
                            this.deferredUpdater = new EditTextInitCallback(editText);
                        }
                        emojiCompat.registerInitCallback(this.deferredUpdater);
                    }
                } else {
                    // Covers only the inserted range: three characters inserted at index 10
                    // process 10 to 13.
                    EmojiCompat.get().process(spannable, startIndex, newLength + startIndex);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Any mode other than 1 returns at once, as does a null or detached view.
     */
    public static void applyEmojiSpans(EditText editText, int mode) {
        if (mode != 1) {
            return;
        }
        if (editText != null) {
            if (!editText.isAttachedToWindow()) {
                return;
            }
            Editable editableText = editText.getEditableText();
            // The selection is captured before processing and restored afterwards; with only a
            // start, the cursor is placed there.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length = 0;
            if (editableText != null) {
                length = editableText.length();
            }
            emojiCompat.process(editableText, 0, length);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }
}
