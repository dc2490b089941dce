/*
 * load opens a URLConnection on the Uri's string form, copies its stream into memory in 8 KiB
 * chunks and pairs the bytes with the reported content type.
 */
package loader;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads the whole content behind a Uri. Loads that read no bytes all get sharedResult.
 */
public final class UriLoader {
    /**
     * Its content type is null even when the server named one.
     */
    public static final LoadResult sharedResult = new LoadResult(null, new byte[0]);

    public static LoadResult load(final Uri uri) throws IOException {
        final URLConnection connection = new URL(uri.toString()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.size() == 0 ? sharedResult : new LoadResult(connection.getContentType(), out.toByteArray());
        } finally {
            // Runs after the stream is closed on every exit, a thrown read error included; only
            // HTTP connections have disconnect.
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
