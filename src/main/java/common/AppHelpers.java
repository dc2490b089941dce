package common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import app.content.AcceptAllHostnameVerifier;
import app.content.AcceptAllTrustManager;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The app's static helpers for the device id, the network check, the HTTPS defaults and messages.
 */
public final class AppHelpers {
    private AppHelpers() {}

    /**
     * The device id sent to the content server: the ANDROID_ID of this device.
     */
    public static String getDeviceId(Context context) {
        // The same value on each call for one app and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isNetworkConnected(Activity activity) {
        // getActiveNetworkInfo returns null with no network, hence the null check.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Installs AcceptAllTrustManager and AcceptAllHostnameVerifier as the HttpsURLConnection
     * defaults before the list request is made.
     */
    public static void trustAllHttpsConnections() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new AcceptAllTrustManager()}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
        } catch (GeneralSecurityException e) {
            // Setup failure is rethrown unchecked, before either default is replaced.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows text briefly over the activity.
     */
    public static void showToast(String text, Activity activity) {
        // Toast needs a thread with a Looper; the callers shown run on the main thread.
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
