/*
 * Checks the exit screen. Its web view loads a page URL built from the DeviceID and AppVersion
 * extras, swaps in bundled offline or error HTML when the network is missing or that page fails,
 * and cancels a bad certificate. The screen also offers share and rate actions. Web view callbacks
 * are driven by taking the client from the Robolectric shadow and calling it by hand, and started
 * activities are read back from the activity shadow.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.ErrorPages;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    static final String STORE = "play.google.com/store/apps/details?id=com.tormevo";

    ExitActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class)
                .putExtra("DeviceID", "dev-1").putExtra("AppVersion", "1.0");
        return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
    }

    /**
     * A minimal main-frame GET request; only the URL varies between calls, and the error handler
     * tells requests apart by it.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * A host lookup failure, as when the server cannot be reached.
     */
    static final WebResourceError ERROR = new WebResourceError() {
        public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        public CharSequence getDescription() { return "host lookup"; }
    };

    /** Lets the package manager resolve VIEW intents for the given url. */
    static void handles(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void loadsTheExitPageAndHidesProgressWhenFinished() {
        ExitActivity activity = start();
        // With extras dev-1 and 1.0 the URL carries deviceId=dev-1 and appVersion=1.0 next to the
        // fixed LangId and DevicePlatform values.
        String url = "http://127.0.0.1:8765/cms?contentCategory=exit&deviceId=dev-1&LangId=ENG&DevicePlatform=Android&appVersion=1.0";
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineShowsTheOfflinePage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen treats the device as offline before loading anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        ExitActivity activity = start();
        assertEquals(ErrorPages.offlinePage, shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void errorOnTheExitPageOnlySwapsInTheErrorPage() {
        ExitActivity activity = start();
        WebView webView = activity.webView;
        // An error on another resource, here an image, leaves the exit page as the last loaded
        // URL; only an error on exitPageUrl itself replaces it.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request("http://127.0.0.1:8765/logo.png"), ERROR);
        assertEquals(activity.exitPageUrl, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, request(activity.exitPageUrl), ERROR);
        assertEquals(ErrorPages.exitPageHtml, shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anExpiredOwnCertificateIsCancelledAndShowsTheExitErrorPage() {
        ExitActivity activity = start();
        WebView webView = activity.webView;
        // A day is 86,400,000 ms, so the certificate below was valid from two days ago until one
        // day ago and has expired.
        long now = System.currentTimeMillis(), day = 86400000L;
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The subject name comes from the my_cert_name string, so only the certificate's dates are
        // at fault.
        SslCertificate expired = new SslCertificate("CN=" + activity.getString(R.string.my_cert_name), "ca", new Date(now - 2 * day), new Date(now - day));
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, new SslError(SslError.SSL_DATE_INVALID, expired));
        assertTrue(cancelled[0]);
        assertEquals(ErrorPages.exitPageHtml, shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void shareStartsAChooserWithCaptionAndStoreLink() {
        ExitActivity activity = start();
        activity.shareApp(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; the text of that intent must
        // hold the caption and the https store link.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.app_caption)));
        assertTrue(text.contains("https://" + STORE));
    }

    @Test
    public void rateOpensTheMarketApp() {
        // Only the market URI is registered here, and only the web store URL in the next test, so
        // each test shows which of the two rateApp starts.
        handles("market://details?id=com.tormevo");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ExitActivity activity = start();
        activity.rateApp(null);
        assertEquals("market://details?id=com.tormevo", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAMarketApp() {
        // With only the web store resolvable, the market intent cannot start and rateApp must fall
        // back to the http store URL.
        handles("http://" + STORE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ExitActivity activity = start();
        activity.rateApp(null);
        assertEquals("http://" + STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
