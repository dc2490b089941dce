/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package f;

/**
 * Listener type of an interstitial load; the stand-in load never calls it.
 */
public final class h {
}
