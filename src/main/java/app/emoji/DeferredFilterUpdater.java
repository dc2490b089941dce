/*
 * Runs once EmojiCompat finishes initializing and reprocesses a TextView's whole text, but only
 * while the given emoji filter is still among the view's input filters. The view and filter are
 * held weakly, so the callback keeps neither alive; if either has been collected, nothing happens.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class DeferredFilterUpdater extends EmojiCompat.InitCallback {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public DeferredFilterUpdater(TextView textView, EmojiFilter emojiFilter) {
        viewRef = new WeakReference<>(textView);
        filterRef = new WeakReference<>(emojiFilter);
    }

    @Override
    public final void onInitialized() {
        TextView view = (TextView) viewRef.get();
        InputFilter filter = (InputFilter) filterRef.get();
        if (filter == null || view == null) {
            return;
        }
        InputFilter[] filters = view.getFilters();
        if (filters == null) {
            return;
        }
        // Linear search by identity; i ends at the filter's index, or -1 if it has been removed
        // since registration.
        int i = 0;
        while (true) {
            if (i >= filters.length) {
                i = -1;
                break;
            } else if (filters[i] == filter) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // Detached views are skipped, leaving their text as is.
            if (!view.isAttachedToWindow()) {
                return;
            }
            CharSequence text = view.getText();
            EmojiCompat emojiCompat = EmojiCompat.get();
            int length = 0;
            if (text != null) {
                length = text.length();
            }
            CharSequence processed = emojiCompat.process(text, 0, length);
            // setText runs only when process returned a different object from the current text.
            if (text != processed) {
                // The selection is read from the processed text before setText and written back
                // afterwards; with only a start, for example 4, the cursor is placed at 4.
                int selectionStart = Selection.getSelectionStart(processed);
                int selectionEnd = Selection.getSelectionEnd(processed);
                view.setText(processed);
                if (processed instanceof Spannable) {
                    Spannable spannable = (Spannable) processed;
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                    } else if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                    } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                    }
                }
            }
        }
    }
}
