package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads never throw: an IOException is kept in exception and the read reports end of stream,
 * so a decoder stops cleanly and the caller rethrows afterwards.
 */
public final class ExceptionCatchingStream extends FilterInputStream {
    /**
     * The last failure; a later failing read replaces it and a successful read does not clear it.
     */
    public IOException exception;

    public ExceptionCatchingStream(final InputStream in) {
        super(in);
    }

    @Override
    public int read() {
        try {
            return super.read();
        } catch (final IOException e) {
            this.exception = e;
            // Same value as end of stream, so only exception tells a failure from a real end.
            return -1;
        }
    }

    @Override
    public int read(final byte[] b, final int off, final int len) {
        try {
            return super.read(b, off, len);
        } catch (final IOException e) {
            this.exception = e;
            return -1;
        }
    }
}
