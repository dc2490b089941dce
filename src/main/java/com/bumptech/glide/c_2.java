package com.bumptech.glide;

import android.content.Context;
import android.provider.Settings;

import app.content.AcceptAllHostnameVerifier;
import app.content.AcceptAllTrustManager;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * The app's static helpers for the device id and the HTTPS defaults.
 */
public final class c_2 {
    private c_2() {}

    /**
     * The device id sent to the content server: the ANDROID_ID of this device.
     */
    public static String k(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Installs AcceptAllTrustManager and AcceptAllHostnameVerifier as the HttpsURLConnection
     * defaults before the list request is made.
     */
    public static void m() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new AcceptAllTrustManager()}, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new AcceptAllHostnameVerifier());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
