/*
 * The page's URL and the item details arrive as intent extras. onCreate loads the URL when a
 * network is up; otherwise it shows the offline page with the progress bar hidden. The WebView's
 * clients drive the progress bar and set AppState.currentItem, which addToBookmarks then reads.
 * Each bookmark change updates AppState.bookmarks on the main thread and starts a new thread for
 * the database write.
 */
package com.tormevo;

import app.ads.AdManager;
import app.content.ContentChromeClient;
import app.content.ContentItem;
import app.content.SavedContentMatcher;
import app.webview.WebClientDispatcher;
import common.AppHelpers;

import com.tormevo.db.AppDatabase_Impl;

import common.AppState;
import common.ErrorPages;

import core.DatabaseHolder;

import db.Bookmark;
import db.DatabaseTask;
import db.InsertEntryTask;
import db.MultiTaskHolder;
import sqlutil.DbUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;


/**
 * Shows one content page in a WebView. WebClientDispatcher (mode 1) records the pages read, sets
 * AppState.currentItem and shows the bookmark button, which adds or removes that item.
 */
public class ContentDetailsActivity extends AppCompatActivity {
    // Read by SavedContentMatcher; no request is started for a result.
    public static int requestCode;
    public Context context;
    public String category;
    public String title;
    // The item's tag ("Blogs" pages are not recorded in history).
    public String contentType;
    public String image;
    public String pageUrl;
    public String deviceId;
    public String appVersion;
    public String requestContent;
    public WebView webView;
    public ProgressBar progressBar;
    public ImageButton favoriteButton;
    public AdManager adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_content_details);
        this.context = this;
        Intent intent = getIntent();
        // getExtras returns null for an intent with no extras, so this screen must be started with
        // them. A missing key only yields null.
        this.category = intent.getExtras().getString("Category");
        this.contentType = intent.getExtras().getString("Tag");
        this.image = intent.getExtras().getString("Image");
        this.pageUrl = intent.getExtras().getString("URL");
        this.title = intent.getExtras().getString("Title");
        this.deviceId = intent.getExtras().getString("DeviceID");
        this.appVersion = intent.getExtras().getString("AppVersion");
        this.requestContent = intent.getExtras().getString("RequestContent");
        // Only constructed here; onCreate starts no ad load.
        this.adLoader = new AdManager();
        this.progressBar = findViewById(R.id.detailsProgressBar);
        // The button stays hidden until a page has finished loading and set the current item.
        this.favoriteButton = findViewById(R.id.bookmarkButton);
        this.webView = findViewById(R.id.detailsWebView);
        // The dispatcher runs in mode 1 for this page. The chrome client's kind 0 makes it cast
        // the owner to this activity to reach progressBar.
        this.webView.setWebViewClient(new WebClientDispatcher(this, 1));
        this.webView.setWebChromeClient(new ContentChromeClient(this, 0));
        // Passes only when an active network reports itself connected.
        if (AppHelpers.isNetworkConnected(this)) {
            this.webView.loadUrl(this.pageUrl);
        } else {
            this.progressBar.setVisibility(View.GONE);
            // The offline HTML is loaded with a null base URL, so the page has no origin of its
            // own.
            this.webView.loadDataWithBaseURL(null, ErrorPages.offlinePage, "text/html", "utf-8", null);
        }
    }

    /**
     * Toggles AppState.currentItem as a bookmark. The in-memory list changes at once; the Bookmark
     * table is written on its own thread.
     */
    public void addToBookmarks(View view) {
        DatabaseHolder holder = new DatabaseHolder(this);
        // The first bookmark that SavedContentMatcher accepts, or null, decides between removing
        // and adding.
        ContentItem saved = (ContentItem) AppState.bookmarks.stream().filter(new SavedContentMatcher()).findFirst().orElse(null);
        if (saved != null) {
            AppState.bookmarks.remove(saved);
            // The removed item's tag, category and title go to InsertEntryTask on a new thread.
            // The list change above and the icon below do not wait for it.
            new Thread(new InsertEntryTask(holder, saved.tag, saved.category, saved.title)).start();
            this.favoriteButton.setImageResource(R.drawable.none_active_favorites_icon);
            AppHelpers.showToast(saved.title + " is successfully removed from bookmarks", this);
        } else {
            // Reached only once a page has loaded and set currentItem, since its fields are read
            // below.
            ContentItem item = AppState.currentItem;
            AppState.bookmarks.add(item);
            // The row is built from the item's category, title, url and tag.
            Bookmark bookmark = new Bookmark(item.category, item.title, item.url, item.tag);
            new Thread(() -> {
                // The dao is fetched on the background thread, because the database file is opened
                // on the first task that uses it and that must stay off the main thread.
                MultiTaskHolder bookmarkDao = holder.database.bookmarkDao();
                // The bookmark goes to a DatabaseTask that runs on the connection of the database
                // owning the dao.
                DbUtil.runOnConnection((AppDatabase_Impl) bookmarkDao.owner, false, true, new DatabaseTask(bookmarkDao, 1, bookmark));
            }).start();
            // The icon shows the new state at once, before the database write has finished.
            this.favoriteButton.setImageResource(R.drawable.active_favorites_icon);
            AppHelpers.showToast(item.title + " is successfully added to bookmarks", this);
        }
    }
}
