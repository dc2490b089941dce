package ui.favorites;

import app.content.ContentAdapter;
import app.content.ContentItem;

import common.AppState;
import common.ErrorPages;

import handlers.ErrorHandler;

import listeners.ContentListListener;

import net.Requests;

import request.ListRequest;

import support.Defaults;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import host.HostActivity;

import java.util.ArrayList;

/**
 * Loads a content list over the network, showing a progress bar first and falling back to an HTML
 * page in the WebView.
 */
public class ContentFragment extends p_2 {
    public WebView webView;
    public ProgressBar progressBar;
    public String appVersion;
    public String deviceId;
    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    public HostActivity activity = null;
    public ArrayList<ContentItem> items = null;

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(2131427387, container, false);
        activity = g();
        progressBar = v.findViewById(2131230973);
        webView = v.findViewById(2131230975);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        recyclerView = v.findViewById(2131230974);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        try {
            String baseUrl = l().getString(2131755043);
            appVersion = l().getString(2131755040);
            deviceId = com.bumptech.glide.c_2.k(activity);
            String devicePlatform = l().getString(2131755107);
            String s = l().getString(2131755037);
            // The list URL carries the full query; urlContent holds the same parameters with
            // contentCategory=content for the listener to use on later requests.
            final String url = baseUrl + l().getString(2131755119) + "?contentCategory=list&app=" + s + "&deviceId=" + deviceId + "&langId=ENG&devicePlatform=" + devicePlatform + "&appVersion=" + appVersion + "&appTheme=" + AppState.theme;
            final String urlContent = "?contentCategory=content&app=" + s + "&deviceId=" + deviceId + "&langId=ENG&devicePlatform=" + devicePlatform + "&appVersion=" + appVersion + "&appTheme=" + AppState.theme;
            items = new ArrayList<>();
            adapter = new ContentAdapter(items, activity, deviceId, devicePlatform);
            // With the check passing, the list is shown and the request is queued; otherwise the
            // offline page is loaded locally.
            if (com.bumptech.glide.d.p(activity)) {
                webView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                recyclerView.h0(0);
                com.bumptech.glide.c_2.m();
                // The listener and error handler receive the same views so either can switch
                // between list, progress bar and error page.
                Requests.newQueue(activity, new Defaults()).add(new ListRequest(url, new ContentListListener(items, urlContent, adapter, progressBar, webView, recyclerView, ErrorPages.errorPage), new ErrorHandler(progressBar, webView, recyclerView, ErrorPages.errorPage, 3)));
            } else {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                webView.loadDataWithBaseURL(null, ErrorPages.offlinePage, "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            webView.loadDataWithBaseURL(null, ErrorPages.errorPage, "text/html", "utf-8", null);
        }
        return v;
    }
}
