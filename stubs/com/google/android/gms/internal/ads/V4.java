/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

/**
 * Thrown when click signals cannot be added to a URL.
 */
public final class V4 extends Exception {
    public V4(String message) {
        super(message);
    }
}
