package com.tormevo;

import static com.tormevo.HomeTest.row;
import static com.tormevo.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.content.ContentItem;
import app.content.ImageHolder;

import cms.ContentServer;

import common.ErrorPages;

import listeners.ContentListListener;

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
        if (server != null) server.stop();
    }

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
        waitFor(() -> !list.items.isEmpty());
        assertEquals(3, list.items.size());
        for (ContentItem item : list.items) {
            assertEquals("Courses", item.tag);
        }
        ImageHolder first = (ImageHolder) row(list.recyclerView, 0);
        assertEquals("Java Basics", first.title.getText().toString());
        first.root.performClick();
        Intent cover = shadowOf(list).getNextStartedActivity();
        assertEquals(CoverPageActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("Java Basics", cover.getStringExtra("Category"));
        assertEquals("Courses", cover.getStringExtra("Tag"));
    }

    @Test
    public void aReplyItCannotReadShowsTheErrorPageAndKeepsTheList() throws Exception {
        server = HomeTest.startServer();
        ContentListActivity list = open("Courses");
        waitFor(() -> !list.items.isEmpty());
        new ContentListListener(list.items, "?contentCategory=content", list.adapter, list.progressBar,
                list.webView, list.recyclerView, ErrorPages.errorPage)
                .onResponse(new JSONArray("[{\"name\":\"Courses\",\"tag\":\"Courses\"}]"));
        assertEquals(3, list.items.size());
        assertEquals(View.VISIBLE, list.webView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(ErrorPages.errorPage, shadowOf(list.webView).getLastLoadDataWithBaseURL().data);
    }
}
