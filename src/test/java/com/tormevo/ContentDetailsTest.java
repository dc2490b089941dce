/*
 * Robolectric tests of ContentDetailsActivity that fire its WebViewClient callbacks by hand
 * instead of loading real pages. They check that finished loads are recorded in AppState.history
 * and the LastVisited table, and that the favorite button toggles bookmarks in AppState.bookmarks
 * and the Bookmark table. They also check that loads under back_home_url count toward an
 * interstitial ad, that outside links leave the WebView, and that failed loads swap in the error
 * page. setUp clears the static AppState and AdManager fields before every test, because they
 * outlive an activity and would carry one test's history, bookmarks and count into the next.
 * Database writes land after the callbacks return, so row checks poll the database file through
 * awaitRows.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.AdManager;
import app.content.ContentItem;
import common.AppState;
import com.google.android.gms.internal.ads.ca;
import common.ErrorPages;
import db.CacheEntry;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentDetailsTest {
    private ContentDetailsActivity activity;
    private WebViewClient client;
    private String home;

    @Before
    public void setUp() {
        AppState.history.clear();
        AppState.bookmarks.clear();
        AppState.currentItem = null;
        AppState.pageLoadCount = 0;
        AdManager.interstitialAd = null;
        // Pages under this prefix are the app's own: they load in place and count toward the
        // interstitial, while an outside URL is not counted and opens an external view instead.
        home = RuntimeEnvironment.getApplication().getString(R.string.back_home_url);
        // The Title extra becomes the course title of a recorded page, and the URL extra is the
        // first page the activity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailsActivity.class)
                .putExtra("Category", "Java").putExtra("Tag", "Courses").putExtra("Image", "img")
                .putExtra("URL", home + "/java/1").putExtra("Title", "Java Basics")
                .putExtra("DeviceID", "dev").putExtra("AppVersion", "1").putExtra("RequestContent", "Courses");
        activity = Robolectric.buildActivity(ContentDetailsActivity.class, intent).setup().get();
        // The client is taken from the shadow so each test can call its page callbacks directly.
        client = shadowOf(activity.webView).getWebViewClient();
    }

    /** Finishes a load of url with the given page title, as the WebView reports it. */
    private void finish(String url, String title) {
        // The title reaches onPageFinished only through the view it is handed, so a subclass
        // returns the wanted one. Titles follow "page - course", and the tests expect the part
        // before the dash with its trailing space as the page title, e.g. "Intro - Java Basics"
        // gives "Intro ".
        WebView view = new WebView(activity) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        client.onPageFinished(view, url);
    }

    /**
     * Every stub claims the main frame, a GET and a user gesture, so the subresource case below
     * differs from the page only by its URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Polls a query on the app's database file until it gives the expected row count. */
    private void awaitRows(int count, String sql, String... args) throws InterruptedException {
        // Up to 100 tries with a 50 ms sleep after each miss, so a row has about five seconds to
        // appear.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            // The file is reopened on every try with flags 0, read-write without
            // CREATE_IF_NECESSARY, so a file the app has not made yet throws and is tried again.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("app_database").getPath(), null, 0);
                    Cursor c = db.rawQuery(sql, args)) {
                if (c.getCount() == count) return;
            } catch (SQLiteException notYetCreated) {
            }
        }
        // Reached only when all 100 tries miss the count.
        throw new AssertionError("expected " + count + " rows for " + sql);
    }

    @Test
    public void finishedPagesAreRecordedAndASecondPageUpdatesTheRow() throws Exception {
        // The URL extra is loaded as soon as setup has brought the activity up.
        assertEquals(home + "/java/1", shadowOf(activity.webView).getLastLoadedUrl());
        finish(home + "/java/1", "Intro - Java Basics");
        CacheEntry entry = (CacheEntry) AppState.history.get(0);
        assertEquals("Java Basics", entry.courseTitle);
        assertEquals("Intro ", entry.pageTitle);
        awaitRows(1, "SELECT * FROM LastVisited WHERE url = ?", home + "/java/1");

        // A second page of the same course updates that same entry object in place, so history
        // stays at one item and LastVisited keeps one row, now with the new url and page title.
        finish(home + "/java/2", "Loops - Java Basics");
        assertEquals(1, AppState.history.size());
        assertEquals(home + "/java/2", entry.url);
        assertEquals("Loops ", entry.pageTitle);
        awaitRows(1, "SELECT * FROM LastVisited WHERE url = ? AND pageTitle = ?", home + "/java/2", "Loops ");
        awaitRows(1, "SELECT * FROM LastVisited");
    }

    @Test
    public void buttonTogglesTheCurrentPageAsABookmark() throws Exception {
        // This bookmark matches the first page by title and url, so finishing that page must show
        // the active icon.
        AppState.bookmarks.add(new ContentItem("Java", "Intro ", home + "/java/1", "Courses"));
        finish(home + "/java/1", "Intro - Java Basics");
        assertEquals("Intro ", AppState.currentItem.title);
        assertEquals(View.VISIBLE, activity.favoriteButton.getVisibility());
        // getCreatedFromResId tells which drawable resource the button now shows.
        assertEquals(R.drawable.active_favorites_icon, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());

        finish(home + "/java/2", "Loops - Java Basics");
        assertEquals(R.drawable.none_active_favorites_icon, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        // The first click on an unbookmarked page adds it to AppState.bookmarks and as a Bookmark
        // row and flips the icon; the second click below undoes all three.
        activity.favoriteButton.performClick();
        assertEquals(2, AppState.bookmarks.size());
        assertEquals(R.drawable.active_favorites_icon, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        awaitRows(1, "SELECT * FROM Bookmark WHERE title = ? AND url = ?", "Loops ", home + "/java/2");

        activity.favoriteButton.performClick();
        assertEquals(1, AppState.bookmarks.size());
        assertEquals(R.drawable.none_active_favorites_icon, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        awaitRows(0, "SELECT * FROM Bookmark WHERE title = ?", "Loops ");
    }

    @Test
    public void homeLoadsAreCountedForTheInterstitial() {
        // One finished load under home counts 1, and once the main looper is idled
        // AdManager.interstitialAd must hold a ca.
        finish(home + "/java/1", "Intro - Java Basics");
        assertEquals(1, AppState.pageLoadCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdManager.interstitialAd instanceof ca);
        // Pages 2 to 4 take the count to 4, one short of showing the ad.
        for (int i = 2; i <= 4; i++) finish(home + "/java/" + i, "Page - Java Basics");
        assertEquals(4, AppState.pageLoadCount);
        Context[] shownOn = {null};
        // A stub ad records the context that show is called with.
        AdManager.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Context context) {
                shownOn[0] = context;
            }
        };
        // With the count at 4, the fifth load shows the ad on this activity and resets the count
        // to 0.
        finish(home + "/java/5", "Page - Java Basics");
        assertEquals(activity, shownOn[0]);
        assertEquals(0, AppState.pageLoadCount);
        // A page outside back_home_url is not counted.
        finish("https://example.com/other", "Other");
        assertEquals(0, AppState.pageLoadCount);
        // With no ad ready a due load starts another ad load and keeps the count.
        AppState.pageLoadCount = 4;
        AdManager.interstitialAd = null;
        // The count stays at 4 and, after idling, a new ad has been stored.
        finish(home + "/java/6", "Page - Java Basics");
        assertEquals(4, AppState.pageLoadCount);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void outsideLinksOpenAnExternalViewIntent() {
        // A link under home returns false so the WebView loads it itself; an outside link returns
        // true and starts an ACTION_VIEW intent for the same URL.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, request(home + "/java/2")));
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, request("https://example.com/x")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/x", intent.getDataString());
    }

    @Test
    public void mainPageErrorsSwapInTheErrorPage() {
        String page = home + "/java/1";
        // A failed subresource leaves the page alone.
        finish(page, "Intro - Java Basics");
        client.onReceivedError(activity.webView, request(home + "/img.png"), null);
        assertEquals(View.VISIBLE, activity.favoriteButton.getVisibility());

        // An error on the page's own URL loads ErrorPages.contentPageHtml and hides the favorite
        // button.
        client.onReceivedError(activity.webView, request(page), null);
        assertErrorPage();
        // Finishing the page again shows the button, so each later error must hide it anew.
        finish(page, "Intro - Java Basics");
        client.onReceivedHttpError(activity.webView, request(page), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertErrorPage();
        finish(page, "Intro - Java Basics");
        // An untrusted certificate that is not the app's own is cancelled and also brings up the
        // error page.
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("evil.example", "ca", "", "")));
        assertTrue(cancelled[0]);
        assertErrorPage();
    }

    @Test
    public void theOwnCertificateWithADateErrorProceedsOnlyWithinItsDates() {
        // The app's own certificate is matched by this CN form of my_cert_name.
        String own = "CN=" + activity.getString(R.string.my_cert_name);
        // day is 24 × 60 × 60 × 1000 = 86400000 ms.
        long now = System.currentTimeMillis(), day = 86400000L;
        // Index 0 records proceed and index 1 records cancel; the same handler serves both calls.
        boolean[] proceededCancelled = {false, false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                proceededCancelled[0] = true;
            }

            @Override
            public void cancel() {
                proceededCancelled[1] = true;
            }
        };
        // Valid from yesterday to tomorrow, so the date error is excused and the load proceeds.
        client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_DATE_INVALID, new SslCertificate(own, "ca", new Date(now - day), new Date(now + day))));
        assertTrue(proceededCancelled[0]);
        // Expired since yesterday, so the same error is cancelled and the error page shown.
        client.onReceivedSslError(activity.webView, handler, new SslError(SslError.SSL_DATE_INVALID, new SslCertificate(own, "ca", new Date(now - 2 * day), new Date(now - day))));
        assertTrue(proceededCancelled[1]);
        assertErrorPage();
    }

    /**
     * Requires both the error HTML as the last loadDataWithBaseURL data and a hidden favorite
     * button.
     */
    private void assertErrorPage() {
        assertEquals(ErrorPages.contentPageHtml, shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.GONE, activity.favoriteButton.getVisibility());
    }
}
