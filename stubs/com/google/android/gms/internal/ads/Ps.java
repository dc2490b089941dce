/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Session of a native bridge; a null WebView marks a detached bridge.
 */
public final class Ps {
    public final WebView webView;

    public Ps(WebView webView) {
        this.webView = webView;
    }
}
