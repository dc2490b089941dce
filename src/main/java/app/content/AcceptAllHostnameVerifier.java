package app.content;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname checks are handed to the HttpsURLConnection default verifier.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    // The platform's verifier, taken before this class is installed as the default in its place.
    private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return platformVerifier.verify(hostname, session);
    }
}
