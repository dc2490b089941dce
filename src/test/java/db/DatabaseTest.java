/*
 * Exercises the database tasks end to end. Each task writes or deletes through a DatabaseHolder,
 * then EntityLoadTask reads a table back into the static AppState lists, where the rows are
 * compared as joined strings. Kind 0 loads bookmarks, 1 loads favourites and 2 loads history,
 * while ReplaceEntriesTask takes 0 for bookmarks and 1 for favourites.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.content.ContentItem;

import common.AppState;

import core.DatabaseHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each task runs on its own thread against a new database file, as the screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context context;

    @Before
    public void newFile() {
        context = RuntimeEnvironment.getApplication();
        // Deleting app_database gives each test an empty file; the AppState lists are static and
        // are cleared for the same reason.
        context.deleteDatabase("app_database");
        AppState.bookmarks.clear();
        AppState.favourites.clear();
        AppState.history.clear();
    }

    /** Runs the task on a new thread, waits for it and returns what it threw, if anything. */
    private static Throwable run(Runnable task) throws InterruptedException {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(task);
        // An exception thrown inside the task ends only its own thread, so this handler records it
        // for the caller.
        thread.setUncaughtExceptionHandler((t, e) -> thrown.set(e));
        thread.start();
        // Waits at most ten seconds; thrown stays null when the task finished normally.
        thread.join(10000);
        return thrown.get();
    }

    /**
     * Rethrows the task thread's failure as an AssertionError so that it fails the test on the
     * JUnit thread.
     */
    private static void ok(Runnable task) throws InterruptedException {
        Throwable thrown = run(task);
        if (thrown != null) throw new AssertionError(thrown);
    }

    /** Loads kind 0, 1 or 2 into fresh AppState lists. */
    private static void load(DatabaseHolder holder, int kind) throws InterruptedException {
        AppState.bookmarks.clear();
        AppState.favourites.clear();
        AppState.history.clear();
        ok(new EntityLoadTask(holder, kind));
    }

    /**
     * Joins each item as category/title/url/image/tag; a missing image prints as null, as the
     * bookmark rows show.
     */
    private static String items(ArrayList list) {
        StringBuilder out = new StringBuilder();
        for (Object o : list) {
            ContentItem item = (ContentItem) o;
            out.append(item.category).append('/').append(item.title).append('/').append(item.url)
                    .append('/').append(item.image).append('/').append(item.tag).append(';');
        }
        return out.toString();
    }

    @Test
    public void insertsAndListsBackEachTable() throws Exception {
        DatabaseHolder holder = new DatabaseHolder(context);
        ok(new ReplaceEntriesTask(holder, new ArrayList<>(Arrays.asList(
                new Bookmark("Java", "Loops", "http://x/loops", "Courses"))), 0));
        // DatabaseTask with 2 inserts one favourite, and CacheWriter with 1 adds a history row.
        ok(new tasks.DatabaseTask(holder, 2, new Favourite("Java", "Intro", "http://x/intro", "http://x/i.png", "Blogs")));
        ok(new CacheWriter(holder, new CacheEntry("Java", "Basics", "Page 1", "http://x/p1", "Courses"), 1));

        load(holder, 0);
        assertEquals("Java/Loops/http://x/loops/null/Courses;", items(AppState.bookmarks));
        assertTrue(((ContentItem) AppState.bookmarks.get(0)).isRemote);
        load(holder, 1);
        assertEquals("Java/Intro/http://x/intro/http://x/i.png/Blogs;", items(AppState.favourites));
        load(holder, 2);
        CacheEntry entry = (CacheEntry) AppState.history.get(0);
        assertEquals(1, AppState.history.size());
        assertEquals("Java Basics Page 1 http://x/p1 Courses",
                entry.category + " " + entry.courseTitle + " " + entry.pageTitle + " " + entry.url + " " + entry.tag);
    }

    @Test
    public void updatesOnlyTheMatchingHistoryRow() throws Exception {
        DatabaseHolder holder = new DatabaseHolder(context);
        ok(new CacheWriter(holder, new CacheEntry("Java", "Basics", "Page 1", "http://x/p1", "Courses"), 1));
        ok(new CacheWriter(holder, new CacheEntry("Java", "Advanced", "Page 1", "http://x/a1", "Courses"), 1));
        // With 0, CacheWriter updates the existing Basics row in place, so Basics keeps its first
        // position and Advanced is untouched.
        ok(new CacheWriter(holder, new CacheEntry("Java", "Basics", "Page 2", "http://x/p2", "Courses"), 0));

        load(holder, 2);
        StringBuilder rows = new StringBuilder();
        for (Object o : AppState.history) {
            CacheEntry e = (CacheEntry) o;
            rows.append(e.courseTitle).append('=').append(e.pageTitle).append('@').append(e.url).append(';');
        }
        assertEquals("Basics=Page 2@http://x/p2;Advanced=Page 1@http://x/a1;", rows.toString());
    }

    @Test
    public void deletesBookmarkByTagCategoryTitleAndFavouriteByCategoryTitle() throws Exception {
        DatabaseHolder holder = new DatabaseHolder(context);
        ok(new ReplaceEntriesTask(holder, new ArrayList<>(Arrays.asList(
                new Bookmark("Java", "Loops", "u1", "Courses"),
                new Bookmark("Java", "Loops", "u2", "Blogs"))), 0));
        // The two favourites share the title Intro but differ in category.
        ok(new ReplaceEntriesTask(holder, new ArrayList<>(Arrays.asList(
                new Favourite("Java", "Intro", "u3", "i3", "Blogs"),
                new Favourite("Kotlin", "Intro", "u4", "i4", "Blogs"))), 1));

        // Same category and title, other tag: only the Courses bookmark goes.
        ok(new InsertEntryTask(holder, "Courses", "Java", "Loops"));
        // DatabaseEmojiTask removes the Java/Intro favourite and leaves Kotlin/Intro, which shares
        // only its title.
        ok(new DatabaseEmojiTask(holder, "Java", "Intro", 0));

        load(holder, 0);
        assertEquals("Java/Loops/u2/null/Blogs;", items(AppState.bookmarks));
        load(holder, 1);
        assertEquals("Kotlin/Intro/u4/i4/Blogs;", items(AppState.favourites));
    }

    @Test
    public void replacesTheWholeList() throws Exception {
        DatabaseHolder holder = new DatabaseHolder(context);
        // The earlier favourite u0 is gone after the replace, so ReplaceEntriesTask removes the
        // table's rows before writing the new list.
        ok(new tasks.DatabaseTask(holder, 2, new Favourite("Java", "Old", "u0", "i0", "Blogs")));
        ok(new ReplaceEntriesTask(holder, new ArrayList<>(Arrays.asList(
                new Favourite("Java", "A", "u1", "i1", "Blogs"),
                new Favourite("Java", "B", "u2", "i2", "Blogs"))), 1));

        load(holder, 1);
        assertEquals("Java/A/u1/i1/Blogs;Java/B/u2/i2/Blogs;", items(AppState.favourites));
    }

    @Test
    public void refusesAFileWhoseTableLacksAColumn() throws Exception {
        // Builds a version 1 file by hand whose Bookmark table has no tag column.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app_database"), null);
        old.execSQL("CREATE TABLE `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `category` TEXT, `url` TEXT)");
        old.setVersion(1);
        old.close();

        // Opening this file fails its schema check with an IllegalStateException on the task
        // thread; the message lists the expected and the found table layouts.
        Throwable thrown = run(new EntityLoadTask(new DatabaseHolder(context), 0));
        assertTrue(String.valueOf(thrown), thrown instanceof IllegalStateException);
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("Bookmark(com.tormevo.db.Bookmark).\n Expected:\n"));
        assertTrue(thrown.getMessage(), thrown.getMessage().contains("name='url'") && thrown.getMessage().contains(" Found:\n"));
        // Nothing is loaded when the check fails.
        assertTrue(AppState.bookmarks.isEmpty());
    }

    @Test
    public void reopensAnExistingFileWithoutRecreatingIt() throws Exception {
        // The first holder creates the file and writes one bookmark.
        ok(new ReplaceEntriesTask(new DatabaseHolder(context), new ArrayList<>(Arrays.asList(
                new Bookmark("Java", "Loops", "u1", "Courses"))), 0));

        // A second holder opens the same file: it is checked, not created again, so the row stays.
        load(new DatabaseHolder(context), 0);
        assertEquals("Java/Loops/u1/null/Courses;", items(AppState.bookmarks));
    }
}
