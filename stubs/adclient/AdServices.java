/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package adclient;

import adutil.DpConverter;

/**
 * Process-wide ad helpers, reached through instance.
 */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final DpConverter dpConverter = new DpConverter();
}
