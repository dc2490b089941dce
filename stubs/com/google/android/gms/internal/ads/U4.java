/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/**
 * Click signals of an ad: b collects touches, a would add them to a click URL.
 */
public final class U4 {
    public final S4 b;

    public U4(S4 b) {
        this.b = b;
    }

    /**
     * Adds no signals: the URL comes back as it was given.
     */
    public Uri a(Uri uri, Context context, View view, Activity activity) throws V4 {
        return uri;
    }
}
