/*
 * Decorates a KeyListener so that backspace and forward delete go first to
 * KeyHelper.handleDeleteKey. When that call handles the key, meta state is adjusted and the
 * delegate never sees the key down; all other keys, and every key up or other event, go straight
 * to the delegate.
 */
package app.emoji;

import app.ads.AdManager;
import keys.KeyHelper;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final AdManager metaHelper;

    public EmojiKeyListener(KeyListener keyListener) {
        AdManager adManager = new AdManager(11);
        this.delegate = keyListener;
        this.metaHelper = adManager;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int states) {
        this.delegate.clearMetaKeyState(view, editable, states);
    }

    @Override
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent event) {
        boolean metaAddition;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The last argument is false for KEYCODE_DEL and true for KEYCODE_FORWARD_DEL, telling
            // the helper which side of the cursor to delete.
            metaAddition = KeyHelper.handleDeleteKey(editable, event, false);
        } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            metaAddition = KeyHelper.handleDeleteKey(editable, event, true);
        } else {
            metaAddition = false;
        }
        if (metaAddition) {
            // Clears one-shot meta states such as a pressed shift, as a normal handled key press
            // would.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuit: the delegate runs only when the delete helper did not handle the key.
        if (metaAddition || this.delegate.onKeyDown(view, editable, keyCode, event)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent event) {
        return this.delegate.onKeyUp(view, editable, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent event) {
        return this.delegate.onKeyOther(view, editable, event);
    }
}
