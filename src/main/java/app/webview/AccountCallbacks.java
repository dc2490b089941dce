package app.webview;

/**
 * Receives the account a client requested.
 */
public interface AccountCallbacks {
}
