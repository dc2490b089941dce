package keys;

import android.text.Editable;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

/**
 * Deletes a whole emoji on a delete key press.
 */
public final class KeyHelper {

    /**
     * forward picks forward delete over delete. Returns true when an emoji span was deleted.
     */
    public static boolean handleDeleteKey(Editable editable, KeyEvent event, boolean forward) {
        // forward true sends KEYCODE_FORWARD_DEL and deletes an emoji after the cursor; false
        // deletes one before it.
        return EmojiCompat.handleOnKeyDown(editable, forward ? KeyEvent.KEYCODE_FORWARD_DEL : KeyEvent.KEYCODE_DEL, event);
    }
}
