package decode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Hooks a bitmap decode calls: clearState before the bounds are read, rethrowError after the
 * decode, with the decoded bitmap and the pool it may go back to.
 */
public interface DecodeCallbacks {
    /**
     * Runs before the bounds are read, so the later decode can rewind the stream.
     */
    void clearState();

    void rethrowError(Bitmap bitmap, BitmapPool pool);
}
