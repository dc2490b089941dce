/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package H1;

/**
 * Interstitial load callback: c gets the loaded ad, b the load error.
 */
public abstract class b_2 {
    public abstract void c(Object ad);

    public abstract void b(w1.i_2 adError);
}
