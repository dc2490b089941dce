/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package adconfig;

/**
 * Parameters of an ad request; only the kind given by the caller is kept.
 */
public final class RequestParams {
    public final int kind;

    public RequestParams(int kind) {
        this.kind = kind;
    }
}
