package handlers;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener of the content lists: a failed request (server down, an error status, a
 * reply that is not a JSON list) hides the progress bar and the list and shows the error page.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final ProgressBar progressBar;
    public final WebView webView;
    public final RecyclerView recyclerView;
    public final String errorPage;

    /**
     * The int argument is not read; every caller gets the same handling.
     */
    public ErrorHandler(ProgressBar progressBar, WebView webView, RecyclerView recyclerView, String errorPage, int caller) {
        this.progressBar = progressBar;
        this.webView = webView;
        this.recyclerView = recyclerView;
        this.errorPage = errorPage;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // All three views are set on every error, so it does not matter which one was showing
        // before.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // errorPage is loaded as UTF-8 HTML, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, errorPage, "text/html", "utf-8", null);
    }
}
