/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Collector of touch signals for ad clicks; it records nothing.
 */
public final class S4 {
    public final Context context;
    public final com.bumptech.glide.manager.o_2 config;

    public S4(Context context, com.bumptech.glide.manager.o_2 config) {
        this.context = context;
        this.config = config;
    }

    public static S4 v(Context context, com.bumptech.glide.manager.o_2 config) {
        return new S4(context, config);
    }

    /**
     * Records nothing.
     */
    public void a(MotionEvent event) {
    }
}
