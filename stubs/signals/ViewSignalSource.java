/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package signals;

/**
 * Source of the view signals of an ad.
 */
public interface ViewSignalSource {
    Object getViewSignals();
}
