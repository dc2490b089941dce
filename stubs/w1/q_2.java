/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package w1;

/**
 * Full-screen content callback: a when the ad is dismissed, d when it is shown.
 */
public abstract class q_2 {
    public abstract void a();

    public abstract void d();
}
