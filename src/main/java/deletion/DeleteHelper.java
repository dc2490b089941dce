package deletion;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiCompat;

/**
 * Deletes whole emoji around the cursor when an input method deletes surrounding text.
 */
public final class DeleteHelper {

    /**
     * Returns true when an emoji span was deleted, so the wrapped connection must not delete too.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // beforeLength and afterLength count code points when inCodePoints is true, otherwise
        // UTF-16 chars, as in InputConnection's two delete methods.
        return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, beforeLength, afterLength, inCodePoints);
    }
}
