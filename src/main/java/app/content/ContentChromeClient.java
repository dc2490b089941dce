package app.content;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tormevo.ContentDetailsActivity;
import com.tormevo.ExitActivity;

/**
 * Shows the page's load progress in the owner's progress bar; kind 0 is ContentDetailsActivity,
 * kind 1 ExitActivity. WebClientDispatcher shows and hides the bar.
 */
public final class ContentChromeClient extends WebChromeClient {
    public final Object owner;
    public final int kind;

    public ContentChromeClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // Every kind other than 0 is read as ExitActivity, so owner must match kind or the cast
        // throws. progress runs from 0 to 100.
        ProgressBar progressBar = kind == 0 ? ((ContentDetailsActivity) owner).progressBar : ((ExitActivity) owner).progressBar;
        progressBar.setProgress(progress);
        super.onProgressChanged(webView, progress);
    }
}
