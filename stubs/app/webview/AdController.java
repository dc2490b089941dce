/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package app.webview;

import adclient.AdEventListener;

import android.content.Context;

import com.google.android.gms.internal.ads.U4;

/**
 * Banner ad controller over a WebView; WebClientDispatcher mode 0 and TouchDispatcher mode 0
 * read its fields.
 */
public abstract class AdController {
    public Context context;
    public AdEventListener adListener;
    public U4 clickSignals;
    public VersionInfo versionInfo;

    public abstract String getBaseUrl();

    public abstract void setAdHeight(int height);

    /**
     * Version of the ads code.
     */
    public static final class VersionInfo {
        public final String version;

        public VersionInfo(String version) {
            this.version = version;
        }
    }
}
