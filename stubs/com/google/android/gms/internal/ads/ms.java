/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

/**
 * Ad error handed to AdEventListener.onAdFailed.
 */
public final class ms {
    public final int code;
    public final String message;
    public final ms cause;

    public ms(int code, String message, ms cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static ms I(int code, String message, ms cause) {
        return new ms(code, message, cause);
    }
}
