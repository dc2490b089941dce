package jsbridge;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Holds the WebView's reply proxy for a JavaScript message.
 */
public final class JsReplyHolder {
    /**
     * Starts null.
     */
    public JsReplyProxyBoundaryInterface proxy;
}
