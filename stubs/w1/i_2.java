/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package w1;

/**
 * Error of a failed ad load.
 */
public final class i_2 {
    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
