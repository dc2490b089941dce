package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;

/**
 * The app's network check, and the base of the emoji helpers of app.emoji (they pass kind 0):
 * filters for a view, all-caps and enabled changes.
 */
public abstract class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean p(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The filters to set on the view, given its current ones. */
    public abstract InputFilter[] l(InputFilter[] filters);

    /** Called when the view's all-caps setting changes. */
    public abstract void r(boolean allCaps);

    /** Turns emoji handling on or off. */
    public abstract void s(boolean enabled);
}
