/*
 * Exercises the home screen against a local content server. The home tab's list fragment fetches
 * sections and shows them in a RecyclerView, or shows bundled offline or error HTML in its web
 * view instead. Each test builds a fresh HomeActivity with DeviceId and AppVersion extras.
 * Preferences are cleared before each test and the server is stopped after it, so first-start
 * state and the port do not leak between tests.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.content.ButtonHolder;
import app.content.ContentItem;
import app.content.ImageHolder;

import cms.ContentServer;

import common.AppSettings;
import common.ErrorPages;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.favorites.BookmarksFragment;
import ui.favorites.ContentFragment;
import ui.favorites.FavouritesFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ContentServer server;

    @Before
    public void clearSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the help overlay sees a first start in every test.
        AppSettings.get(context).context.getSharedPreferences("APP_CONF", 0).edit().clear().commit();
    }

    @After
    public void stopServer() {
        // Only tests that started the server stop it; in the others server stays null.
        if (server != null) server.stop();
    }

    static ContentServer startServer() throws Exception {
        // The server listens on DEFAULT_PORT and serves the DEFAULT_CATALOGUE file; tests that
        // never call this method see the fetch fail.
        return new ContentServer(ContentServer.DEFAULT_PORT, new File(ContentServer.DEFAULT_CATALOGUE)).start();
    }

    /** Idles the main looper (where Volley delivers) until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition that never holds fails with
            // "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 20000 pixels gives every row room, so a view holder
        // exists for each position; without a layout the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private HomeActivity home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("DeviceId", "dev-1").putExtra("AppVersion", "1.0");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void homeTabListsSectionsWithButtonsAndItemsThatOpenTheirScreens() throws Exception {
        server = startServer();
        HomeActivity home = home();
        // listHelper is the home tab's content fragment; its items fill once the server reply is
        // delivered.
        ContentFragment fragment = home.listHelper;
        waitFor(() -> !fragment.items.isEmpty());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        // Courses: a section row and three items, then Blogs: a section row and two items.
        assertEquals(7, fragment.items.size());
        assertEquals("Courses", ((ContentItem) fragment.items.get(0)).requestContent);
        assertEquals("Blogs", ((ContentItem) fragment.items.get(4)).requestContent);
        // Position 0 is the Courses section row, bound as a ButtonHolder with a visible button;
        // position 1 is its first item, an ImageHolder.
        ButtonHolder section = (ButtonHolder) row(fragment.recyclerView, 0);
        assertEquals("Courses", section.title.getText().toString());
        assertEquals(View.VISIBLE, section.button.getVisibility());
        ImageHolder item = (ImageHolder) row(fragment.recyclerView, 1);
        assertEquals("Java Basics", item.title.getText().toString());

        // A course item opens the cover page. A blog item opens the details screen directly;
        // position 5 is the first row after the Blogs section at position 4.
        item.root.performClick();
        Intent cover = shadowOf(home).getNextStartedActivity();
        assertEquals(CoverPageActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("Programming", cover.getStringExtra("Category"));
        assertTrue(cover.getStringExtra("URL").contains("contentCategory=content"));

        ((ImageHolder) row(fragment.recyclerView, 5)).root.performClick();
        Intent blog = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentDetailsActivity.class.getName(), blog.getComponent().getClassName());

        // The section button opens the full list for that section's tag.
        section.button.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Courses", list.getStringExtra("Tag"));
        assertEquals("View all", list.getStringExtra("Content"));
    }

    @Test
    public void withoutNetworkTheOfflinePageShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the fragment shows the offline page straight away, so no
        // waiting is needed.
        shadowOf(manager).setActiveNetworkInfo(null);
        ContentFragment fragment = home().listHelper;
        assertEquals(View.VISIBLE, fragment.webView.getVisibility());
        assertEquals(ErrorPages.offlinePage, shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void withTheServerDownTheErrorPageShows() throws Exception {
        ContentFragment fragment = home().listHelper;
        // No server is started here, so the request fails and the fragment swaps its list for the
        // web view holding the error HTML.
        waitFor(() -> fragment.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertEquals(ErrorPages.errorPage, shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void helpOverlayShowsOnTheFirstStartOnly() {
        HomeActivity first = home();
        View help = first.findViewById(R.id.helpLayout);
        assertEquals(View.VISIBLE, help.getVisibility());
        first.findViewById(R.id.helpButton).performClick();
        assertEquals(View.INVISIBLE, help.getVisibility());
        // A second start finds the overlay already hidden, so the dismissal is stored across
        // activities and not only in the first instance.
        assertEquals(View.INVISIBLE, home().findViewById(R.id.helpLayout).getVisibility());
    }

    @Test
    public void tabsSwitchAndBackOpensTheExitScreenWithTheDeviceId() {
        HomeActivity home = home();
        home.bottomNavigationView.setSelectedItemId(R.id.navigation_favourites);
        // Idling runs the pending fragment transaction so that frameLayout holds the new tab's
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FavouritesFragment);
        home.bottomNavigationView.setSelectedItemId(R.id.navigation_bookmarks);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof BookmarksFragment);
        home.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ContentFragment);

        // Back on home opens the exit screen instead of closing, passing the id received as
        // DeviceId under the key DeviceID.
        home.onBackPressed();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertEquals("dev-1", exit.getStringExtra("DeviceID"));
    }
}
