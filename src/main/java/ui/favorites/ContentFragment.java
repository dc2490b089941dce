/*
 * Fetches a content list from a server and shows it in a RecyclerView, falling back to a WebView
 * that renders an offline or error page from ErrorPages. onCreateView builds the request URLs from
 * string resources, the device id and AppState.themeMode. It then hands a JSON array request to
 * Volley, with ContentListListener for the response and ErrorHandler for failures. Both are given
 * the progress bar, the web view and the list.
 */
package ui.favorites;

import app.content.ContentListAdapter;
import app.content.ContentItem;
import common.AppHelpers;

import common.AppState;
import common.ErrorPages;

import handlers.ErrorHandler;

import listeners.ContentListListener;

import com.android.volley.toolbox.Volley;

import com.android.volley.toolbox.JsonArrayRequest;

import com.android.volley.toolbox.HurlStack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class ContentFragment extends Fragment {
    public WebView webView;
    public ProgressBar progressBar;
    public String appVersion;
    public String deviceId;
    public RecyclerView recyclerView;
    public ContentListAdapter adapter;
    public FragmentActivity activity = null;
    public ArrayList<ContentItem> items = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131427387, container, false);
        activity = getActivity();
        progressBar = v.findViewById(2131230973);
        webView = v.findViewById(2131230975);
        // The spinner starts visible and the web view hidden. The offline and exception branches
        // hide the spinner, while the connected branch leaves it showing.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        recyclerView = v.findViewById(2131230974);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        try {
            String baseUrl = getResources().getString(2131755043);
            appVersion = getResources().getString(2131755040);
            deviceId = AppHelpers.getDeviceId(activity);
            String devicePlatform = getResources().getString(2131755107);
            String s = getResources().getString(2131755037);
            // Both query strings carry the same app, device, language, platform, version and theme
            // parameters and differ only in contentCategory. Only url is requested here;
            // urlContent, which has no base URL, goes to ContentListListener.
            final String url = baseUrl + getResources().getString(2131755119) + "?contentCategory=list&app=" + s + "&deviceId=" + deviceId + "&langId=ENG&devicePlatform=" + devicePlatform + "&appVersion=" + appVersion + "&appTheme=" + AppState.themeMode;
            final String urlContent = "?contentCategory=content&app=" + s + "&deviceId=" + deviceId + "&langId=ENG&devicePlatform=" + devicePlatform + "&appVersion=" + appVersion + "&appTheme=" + AppState.themeMode;
            items = new ArrayList<>();
            adapter = new ContentListAdapter(items, activity, deviceId, devicePlatform);
            // Without a connection no request is made, and the offline page is rendered instead of
            // the list.
            if (AppHelpers.isNetworkConnected(activity)) {
                webView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(0);
                AppHelpers.trustAllHttpsConnections();
                Volley.newRequestQueue(activity, new HurlStack()).add(new JsonArrayRequest(url, new ContentListListener(items, urlContent, adapter, progressBar, webView, recyclerView, ErrorPages.errorPage), new ErrorHandler(progressBar, webView, recyclerView, ErrorPages.errorPage, 3)));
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
