/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Native bridge of an ad WebView; b holds its session, a() the WebView it wraps.
 */
public abstract class Fs {
    public Ps b;

    public abstract WebView a();
}
