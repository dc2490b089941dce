/*
 * Byte output stream whose mode is set by the constructor and drives the switches in close,
 * finalize, toString and both write methods. Mode 0 borrows its backing array from a BufferPool
 * and releases arrays to it on growth, close and finalization. Mode 2 takes arrays from the M3
 * owner and passes old ones back at the same points. Mode 1 is a plain ByteArrayOutputStream whose
 * toString decodes the bytes with the owner's charset.
 */
package io;

import com.google.android.gms.internal.ads.M3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PooledByteStream extends ByteArrayOutputStream {
    // mode 0 borrows buffers from a BufferPool, mode 2 from an M3 pool, mode 1 holds line text
    public final Object owner;
    public final int mode;

    public PooledByteStream(final BufferPool pool, int size) {
        super();
        this.mode = 0;
        this.owner = pool;
        // Asks for at least 256 bytes, so a requested size of 10 still becomes a request for 256.
        this.buf = pool.acquire(Math.max(size, 256));
    }

    public PooledByteStream(final M3 pool, int size) {
        super();
        this.mode = 2;
        this.owner = pool;
        this.buf = pool.j(Math.max(size, 256));
    }

    public PooledByteStream(final text.TextEncoding pool, int size) {
        // Mode 1 uses no pooled array; ByteArrayOutputStream allocates size bytes itself and grows
        // on its own.
        super(size);
        this.mode = 1;
        this.owner = pool;
    }

    public void ensureCapacityPooled(int incomingSize) {
        int total = this.count;
        // Growth doubles the needed total: with count 200 and a 256-byte buffer, writing 100 bytes
        // needs 300, so 600 bytes are requested, the 200 written bytes are copied and the old
        // array is released to the pool.
        if (total + incomingSize > this.buf.length) {
            BufferPool pool = (BufferPool) this.owner;
            byte[] newBuf = pool.acquire((total + incomingSize) * 2);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            pool.release(this.buf);
            this.buf = newBuf;
        }
    }

    public void ensureCapacity(int incomingSize) {
        int total = this.count;
        // Same growth rule as ensureCapacityPooled, but the new array comes from the M3 owner's j
        // and the old one is passed to its g.
        if (total + incomingSize > this.buf.length) {
            M3 pool = (M3) this.owner;
            byte[] newBuf = pool.j((total + incomingSize) * 2);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            pool.g(this.buf);
            this.buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((BufferPool) this.owner).release(this.buf);
                // buf is cleared after the array is released, so this stream no longer refers to
                // it.
                this.buf = null;
                super.close();
                return;
            case 2:
                ((M3) this.owner).g(this.buf);
                this.buf = null;
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (mode) {
            case 0:
                ((BufferPool) this.owner).release(this.buf);
                return;
            case 2:
                ((M3) this.owner).g(this.buf);
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                // a trailing carriage return is left out of the text
                int length = count > 0 && buf[count - 1] == 13 ? count - 1 : count;
                try {
                    return new String(buf, 0, length, ((text.TextEncoding) owner).charset.name());
                } catch (UnsupportedEncodingException enc) {
                    // The checked encoding exception is rethrown as an AssertionError, so callers
                    // of toString need not handle it.
                    throw new AssertionError(enc);
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void write(int b) {
        switch (mode) {
            case 0:
                // The growth check and the write run under one lock on this stream, so a
                // concurrent write cannot swap the buffer between them.
                synchronized (this) {
                    ensureCapacityPooled(1);
                    super.write(b);
                }
                return;
            case 2:
                synchronized (this) {
                    ensureCapacity(1);
                    super.write(b);
                }
                return;
            default:
                super.write(b);
        }
    }

    @Override
    public void write(byte[] src, int srcOff, int len) {
        switch (mode) {
            case 0:
                synchronized (this) {
                    ensureCapacityPooled(len);
                    super.write(src, srcOff, len);
                }
                return;
            case 2:
                synchronized (this) {
                    ensureCapacity(len);
                    super.write(src, srcOff, len);
                }
                return;
            default:
                super.write(src, srcOff, len);
        }
    }

}
