package decode;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stream read by a bitmap decode through buffer. Bytes up to markLimit past the mark stay in
 * the buffer; raising markLimit to the buffer length (DecodeCallbacks.clearState) keeps everything
 * buffered so far rewindable.
 */
public class BufferedStream extends FilterInputStream {
    public byte[] buffer;
    /**
     * How far past the mark reads stay rewindable; the buffer length keeps everything.
     */
    public int markLimit;

    public BufferedStream(final InputStream in, final int size) {
        super(in);
        this.buffer = new byte[size];
    }
}
