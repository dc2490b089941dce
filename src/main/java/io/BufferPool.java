package io;

import com.android.volley.toolbox.ByteArrayPool;

/**
 * Pool of byte arrays over Volley's ByteArrayPool: acquire borrows an array of at least the given
 * length, release hands one back.
 */
public final class BufferPool extends ByteArrayPool {
    public BufferPool(int sizeLimit) {
        super(sizeLimit);
    }

    public byte[] acquire(int length) {
        return getBuf(length);
    }

    public void release(byte[] buf) {
        // The pool keeps returned arrays up to sizeLimit bytes in total.
        returnBuf(buf);
    }
}
