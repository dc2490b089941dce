/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Native bridge over one WebView.
 */
public final class Hs extends Fs {
    public final WebView webView;

    public Hs(WebView webView) {
        this.webView = webView;
    }

    @Override
    public WebView a() {
        return webView;
    }
}
