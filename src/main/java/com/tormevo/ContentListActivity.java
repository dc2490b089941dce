/*
 * onCreate reads the extras and wires a RecyclerView to the items list through ContentListAdapter.
 * It builds one list URL from string resources and the extras. With a network, it hides the
 * WebView, shows the spinner and queues a Volley JsonArrayRequest: the listener fills items and
 * the error handler switches to the error page. Without a network, only the offline page is shown.
 */
package com.tormevo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;
import app.content.ContentListAdapter;
import common.AppHelpers;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import common.AppState;
import common.ErrorPages;

import handlers.ErrorHandler;

import listeners.ContentListListener;

import java.util.ArrayList;

/**
 * List screen for one section: fetches the items of the Tag extra from the content server, the
 * way ContentFragment fetches the home list, and shows them with the "ListView" adapter. Content is
 * the title the adapter passes on; the offline and error pages show in the WebView as on home.
 */
public class ContentListActivity extends AppCompatActivity {
    public String deviceId;
    public String appVersion;
    public String content;
    public String tag;
    public WebView webView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ContentListAdapter adapter;
    public final ArrayList<ContentItem> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_content_list);
        Intent intent = getIntent();
        this.deviceId = intent.getExtras().getString("DeviceId");
        this.appVersion = intent.getExtras().getString("AppVersion");
        // Content is not read here; it is handed to the adapter unchanged.
        this.content = intent.getExtras().getString("Content");
        this.tag = intent.getExtras().getString("Tag");
        ((TextView) findViewById(R.id.title)).setText(this.tag);
        progressBar = findViewById(R.id.contentProgressBar);
        webView = findViewById(R.id.contentWebView);
        recyclerView = findViewById(R.id.contentRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the response listener are given the same items list, so the rows come
        // from that one list.
        adapter = new ContentListAdapter(items, this, content, deviceId, appVersion);
        recyclerView.setAdapter(adapter);
        String devicePlatform = getString(R.string.app_devicePlatform);
        // The same query tail serves both the list URL and the content URL. AppState.themeMode is
        // read once, here; for example, a themeMode of 2 appends "&appTheme=2".
        String query = "&app=" + getString(R.string.app_name) + "&deviceId=" + deviceId + "&langId=ENG&devicePlatform=" + devicePlatform + "&appVersion=" + appVersion + "&appTheme=" + AppState.themeMode;
        // Uri.encode escapes the tag so its spaces or ampersands cannot break the query; for
        // example, "Top News" becomes "Top%20News".
        String url = getString(R.string.app_cmsServerUrl) + getString(R.string.app_cms_contentPageUrl) + "?contentCategory=list&tag=" + Uri.encode(tag) + query;
        if (AppHelpers.isNetworkConnected(this)) {
            // The spinner takes the WebView's place until Volley delivers a response or an error
            // on the main thread.
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            AppHelpers.trustAllHttpsConnections();
            // The listener gets the query with contentCategory=content in place of list, along
            // with the views it switches between. ErrorHandler gets the same views and the error
            // page.
            Volley.newRequestQueue(this, new HurlStack()).add(new JsonArrayRequest(url, new ContentListListener(items, "?contentCategory=content" + query, adapter, progressBar, webView, recyclerView, ErrorPages.errorPage), new ErrorHandler(progressBar, webView, recyclerView, ErrorPages.errorPage, 3)));
        } else {
            // Offline, only the WebView stays visible, showing the offline page.
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, ErrorPages.offlinePage, "text/html", "utf-8", null);
        }
    }
}
