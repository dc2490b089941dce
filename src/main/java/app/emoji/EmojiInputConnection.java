/*
 * Wraps an EditText's input connection so that delete-around-cursor requests from the keyboard go
 * first to DeleteHelper and reach the wrapped connection only when it reports them unhandled. When
 * EmojiCompat is configured with its metadata loaded, the constructor also lets EmojiCompat mark
 * the EditorInfo and sets the replaceAll extra to false.
 */
package app.emoji;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

import deletion.DeleteHelper;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final DeleteHelper helper;

    public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
        // The false argument makes the wrapped connection fixed for this wrapper's life.
        super(connection, false);
        DeleteHelper deleteHelper = new DeleteHelper();
        this.editText = editText;
        this.helper = deleteHelper;
        EmojiCompat emojiCompat;
        // Load state 1: emoji metadata is loaded
        if (EmojiCompat.isConfigured() && (emojiCompat = EmojiCompat.get()).getLoadState() == 1 && editorInfo != null) {
            // The extras bundle must exist before updateEditorInfo and putBoolean write into it.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            emojiCompat.updateEditorInfo(editorInfo);
            // Written after updateEditorInfo, so this false value is the one the editor info
            // carries.
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Short-circuit: the wrapped connection deletes only when the helper returns false.
        return handleDeleteSurroundingText(beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return handleDeleteSurroundingText(beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    private boolean handleDeleteSurroundingText(int beforeLength, int afterLength, boolean inCodePoints) {
        Editable editableText = this.editText.getEditableText();
        return DeleteHelper.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, inCodePoints);
    }
}
