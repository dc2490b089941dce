package app.emoji;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

import deletion.DeleteHelper;
import flatbuf.FlatTable;
import metadata.EmojiMetadataList;

/**
 * Wraps the editor's connection so that deletes go through DeleteHelper first.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final DeleteHelper helper;

    public EmojiInputConnection(EditText editText, InputConnection connection, EditorInfo editorInfo) {
        // The false means the wrapped connection is treated as non-mutable.
        super(connection, false);
        DeleteHelper deleteHelper = new DeleteHelper();
        this.editText = editText;
        this.helper = deleteHelper;
        androidx.emoji2.text.j_2 emojiCompat;
        // Load state 1: emoji metadata is loaded
        if (androidx.emoji2.text.j_2.k != null && (emojiCompat = androidx.emoji2.text.j_2.a()).b() == 1 && editorInfo != null) {
            // The extras are created only when missing, so keys already in the Bundle are kept.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }
            androidx.emoji2.text.f_2 internal = emojiCompat.e;
            FlatTable metadataList = (EmojiMetadataList) internal.c.k;
            // An offset of 0 means the metadata has no version field, so version 0 is reported.
            int offset = metadataList.fieldOffset(4);
            editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position) : 0);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The wrapped connection deletes only when DeleteHelper did not handle the request.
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
