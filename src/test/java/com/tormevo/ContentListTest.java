/*
 * Robolectric tests of ContentListActivity and ContentListAdapter. A list opened for one tag fills
 * from the server that HomeTest.startServer starts, and a row click opens CoverPageActivity with
 * the item's title as Category. A rebound section row must reset its button, and a reply the
 * listener cannot use must show ErrorPages.errorPage while keeping the list. Each test that starts
 * a server stops it afterwards.
 */
package com.tormevo;

import static com.tormevo.HomeTest.row;
import static com.tormevo.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.content.ButtonHolder;
import app.content.ContentItem;
import app.content.ContentListAdapter;
import app.content.ImageHolder;

import cms.ContentServer;

import common.ErrorPages;

import listeners.ContentListListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {
    private ContentServer server;

    @After
    public void stopServer() {
        // Only some tests start a server, so the field may still be null here.
        if (server != null) server.stop();
    }

    /**
     * The Tag extra picks which tag's items the list shows.
     */
    private ContentListActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentListActivity.class)
                .putExtra("DeviceId", "dev-1").putExtra("AppVersion", "1.0")
                .putExtra("Content", "View all").putExtra("Tag", tag);
        return Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
    }

    @Test
    public void listsOneTagsItemsAndAnItemOpensTheCoverPageWithItsTitle() throws Exception {
        server = HomeTest.startServer();
        ContentListActivity list = open("Courses");
        // Items arrive after setup returns, so the test waits for them before counting.
        waitFor(() -> !list.items.isEmpty());
        assertEquals(3, list.items.size());
        for (ContentItem item : list.items) {
            assertEquals("Courses", item.tag);
        }
        ImageHolder first = (ImageHolder) row(list.recyclerView, 0);
        assertEquals("Java Basics", first.title.getText().toString());
        // Clicking a row starts CoverPageActivity with the item's title as Category and its tag as
        // Tag.
        first.root.performClick();
        Intent cover = shadowOf(list).getNextStartedActivity();
        assertEquals(CoverPageActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("Java Basics", cover.getStringExtra("Category"));
        assertEquals("Courses", cover.getStringExtra("Tag"));
    }

    @Test
    public void aRecycledSectionRowShowsItsButtonAndAnUntaggedItemOpensTheCoverPage() {
        ContentListActivity list = open("Courses");
        // Two-argument items bind as section rows and the five-argument one as a plain item; no
        // server is started, since the adapter is fed these three directly.
        ContentListAdapter adapter = new ContentListAdapter(new ArrayList<>(Arrays.asList(
                new ContentItem("Favourites", "Favourites"), new ContentItem("Courses", "Courses"),
                new ContentItem("Programming", "Untagged", "http://127.0.0.1:8765/x", "NA", null))),
                list, null, "dev-1", "1.0");
        // One holder is bound to both section rows, as recycling does: the Favourites row hides
        // the button and the Courses row must show it again, so binding sets the visibility both
        // ways.
        ButtonHolder section = (ButtonHolder) adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(section, 0);
        assertEquals(View.GONE, section.button.getVisibility());
        adapter.bindViewHolder(section, 1);
        assertEquals(View.VISIBLE, section.button.getVisibility());

        ImageHolder untagged = (ImageHolder) adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(2));
        adapter.bindViewHolder(untagged, 2);
        // This item still opens the cover page, with its title "Untagged" as Category.
        untagged.root.performClick();
        Intent cover = shadowOf(list).getNextStartedActivity();
        assertEquals(CoverPageActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("Untagged", cover.getStringExtra("Category"));
    }

    @Test
    public void aReplyItCannotReadShowsTheErrorPageAndKeepsTheList() throws Exception {
        server = HomeTest.startServer();
        ContentListActivity list = open("Courses");
        waitFor(() -> !list.items.isEmpty());
        // The listener is driven directly with a reply holding only a name and a tag.
        new ContentListListener(list.items, "?contentCategory=content", list.adapter, list.progressBar,
                list.webView, list.recyclerView, ErrorPages.errorPage)
                .onResponse(new JSONArray("[{\"name\":\"Courses\",\"tag\":\"Courses\"}]"));
        // The three items loaded before stay, while the WebView shows the error page in place of
        // the hidden list.
        assertEquals(3, list.items.size());
        assertEquals(View.VISIBLE, list.webView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(ErrorPages.errorPage, shadowOf(list.webView).getLastLoadDataWithBaseURL().data);
    }
}
