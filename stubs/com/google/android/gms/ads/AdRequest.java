/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.ads;

import adconfig.RequestParams;

/**
 * Ad request built from its parameters.
 */
public final class AdRequest {
    public final RequestParams params;

    public AdRequest(RequestParams params) {
        this.params = params;
    }
}
