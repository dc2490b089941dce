package support;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Fire-and-forget GET of one URL on its own thread, sent with the given user agent and extra
 * headers (either may be null). Failures are only logged.
 */
public final class RequestTask {
    public final Context context;
    public final String userAgent;
    public final String url;
    public final Map<String, String> headers;

    public RequestTask(final Context context, final String userAgent, final String url, final Map<String, String> headers) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.headers = headers;
    }

    public void execute() {
        // The status that send returns is dropped, so execute reports no result.
        new Thread(this::send, "RequestTask").start();
    }

    /** Sends the request and returns the HTTP status, or -1 when it could not be sent. */
    public int send() {
        HttpURLConnection connection = null;
        try {
            // A malformed url throws MalformedURLException, an IOException, so it is logged and
            // gives -1.
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            if (this.userAgent != null) {
                connection.setRequestProperty("User-Agent", this.userAgent);
            }
            if (this.headers != null) {
                for (final Map.Entry<String, String> header : this.headers.entrySet()) {
                    // Set after User-Agent, so a User-Agent entry in headers replaces userAgent. A
                    // null key throws, is caught, and gives -1.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Sends the request; the body is never read. A reply that is not valid HTTP gives -1
            // here.
            final int status = connection.getResponseCode();
            // A non-2xx status is still returned; only the log marks it.
            if (status < 200 || status >= 300) {
                Log.w("RequestTask", "Received non-success response code " + status + " from " + this.url);
            }
            return status;
        } catch (final IOException | RuntimeException e) {
            Log.w("RequestTask", "Error while sending request to " + this.url, e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
