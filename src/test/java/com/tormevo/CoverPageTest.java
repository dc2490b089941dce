/*
 * Drives the course cover screen under Robolectric. start seeds the static AppState lists and
 * opens the activity with the extras a list row would send. Each test then calls the click
 * handlers directly with a null view and checks the header, the favourite icon, the toast, the
 * stored row or the next started intent.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tormevo.db.AppDatabase_Impl;
import common.AppState;
import db.CacheEntry;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoverPageTest {
    static final String URL = "http://127.0.0.1:8765/cms?contentCategory=content&id=7";

    /**
     * Both lists are replaced, not cleared, because AppState is static and would otherwise carry
     * entries from earlier tests into the favourite and resume checks.
     */
    CoverPageActivity start(CacheEntry... history) {
        AppState.favourites = new ArrayList();
        AppState.history = new ArrayList();
        for (CacheEntry e : history) AppState.history.add(e);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoverPageActivity.class)
                .putExtra("Category", "Java").putExtra("Title", "Loops").putExtra("URL", URL)
                .putExtra("Image", "img").putExtra("Tag", "Courses").putExtra("RequestContent", "Courses");
        return Robolectric.buildActivity(CoverPageActivity.class, intent).setup().get();
    }

    /** Polls the Favourites table (written on another thread) for "url|image" rows, up to 10 s. */
    static String favouriteRows(String expected) throws InterruptedException {
        String rows = null;
        // Stops early once the rows equal expected; after 200 tries of 50 ms the last read is
        // returned anyway, so a failed assertion shows the actual rows.
        for (int i = 0; i < 200 && !expected.equals(rows); i++) {
            Thread.sleep(50);
            // Opening read-only throws a RuntimeException until the file and table exist; that try
            // is skipped and rows keeps its previous value.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase_Impl.NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT url, image FROM Favourites", null)) {
                rows = "";
                while (c.moveToNext()) rows += c.getString(0) + "|" + c.getString(1);
            } catch (RuntimeException notYetCreated) {
            }
        }
        return rows;
    }

    int icon(CoverPageActivity activity) {
        // The shadow reports which drawable resource the button's image was created from, so the
        // active and inactive favourite icons can be told apart.
        return shadowOf(activity.favouriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteToggleAddsAndRemoves() throws Exception {
        CoverPageActivity activity = start();
        assertEquals("Courses : Loops", ((TextView) activity.findViewById(R.id.coverHeader)).getText().toString());
        assertEquals(R.drawable.none_active_favorites_icon, icon(activity));

        // The same handler toggles: this first call adds the course, the second call below removes
        // it again.
        activity.addToFavourites(null);
        assertEquals(1, AppState.favourites.size());
        assertEquals(R.drawable.active_favorites_icon, icon(activity));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("added to favourites"));
        assertEquals(URL + "|img", favouriteRows(URL + "|img"));

        activity.addToFavourites(null);
        assertTrue(AppState.favourites.isEmpty());
        assertEquals(R.drawable.none_active_favorites_icon, icon(activity));
        // An empty string means the read succeeded and found no rows, unlike null, which means the
        // table could never be read.
        assertEquals("", favouriteRows(""));
    }

    @Test
    public void historyRowShowsResumeAndOpensItsPage() {
        CoverPageActivity activity = start(new CacheEntry("Java", "Loops", "Chapter 2", URL + "&page=2", "Courses"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lastAccessedLayout).getVisibility());
        assertEquals("Chapter 2", ((Button) activity.findViewById(R.id.startButton)).getText().toString());
        activity.startCourseFormLastAccessed(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL + "&page=2", next.getStringExtra("URL"));
    }

    @Test
    public void otherCourseInHistoryKeepsResumeHidden() {
        CoverPageActivity activity = start(new CacheEntry("Java", "Streams", "Chapter 2", URL, "Courses"));
        assertEquals(View.GONE, activity.findViewById(R.id.lastAccessedLayout).getVisibility());
    }

    @Test
    public void startOpensDetailsAndClosesCover() {
        CoverPageActivity activity = start();
        activity.startCourse(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL, next.getStringExtra("URL"));
        assertTrue(activity.isFinishing());
    }
}
