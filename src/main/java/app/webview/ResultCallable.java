/*
 * Wraps one of five deferred jobs as a Callable, with mode choosing the job and how target is
 * cast. Mode 0 builds click-signal objects from an AdController's context and version string. Mode
 * 1 loads a Uri, mode 2 wraps a JS reply proxy, mode 3 collects view signals, and any other mode
 * flushes an AdRenderer. A target of the wrong type for its mode fails with ClassCastException
 * only when call runs.
 */
package app.webview;

import loader.LoadResult;
import loader.UriLoader;

import android.net.Uri;

import com.google.android.gms.internal.ads.S4;
import com.google.android.gms.internal.ads.U4;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import jsbridge.JsReplyHolder;
import signals.ViewSignalSource;
import render.AdRenderer;

public final class ResultCallable implements Callable {
    public final int mode;
    public final Object target;

    public ResultCallable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final Object call() throws IOException {
        int i = this.mode;
        Object result = null;
        boolean rebuildNeeded = false;
        Object source = this.target;
        switch (i) {
            case 0:
                String str = ((AdController) source).versionInfo.version;
                com.bumptech.glide.manager.o_2 signalConfig = new com.bumptech.glide.manager.o_2(str);
                return new U4(S4.v(((AdController) source).context, signalConfig));
            case 1:
                LoadResult sharedResult = UriLoader.sharedResult;
                UriLoader uriLoader = core.ServiceRegistry.instance.uriLoader;
                // An IOException from the load is not caught here and surfaces from call to
                // whoever runs this Callable.
                return UriLoader.load((Uri) source);
            case 2:
                JsReplyHolder jsReplyHolder = new JsReplyHolder();
                jsReplyHolder.proxy = (JsReplyProxyBoundaryInterface) source;
                return jsReplyHolder;
            case 3:
                return ((ViewSignalSource) source).getViewSignals();
            default:
                AdRenderer renderer = (AdRenderer) source;
                // Holding the renderer's lock keeps the trim, the rebuild check and the counter
                // reset from interleaving with other code synchronized on it. Nothing happens when
                // writer is null, and this branch always yields null.
                synchronized (renderer) {
                    if (((AdRenderer) source).writer != null) {
                        ((AdRenderer) source).trim();
                        if (((AdRenderer) source).shouldRebuild()) {
                            rebuildNeeded = true;
                        }
                        if (rebuildNeeded) {
                            ((AdRenderer) source).rebuild();
                            ((AdRenderer) source).pendingOperations = 0;
                        }
                    }
                }
                return result;
        }
    }
}
