/*
 * Checks the splash screen. On start it applies the stored theme mode and loads the Bookmark,
 * Favourites and LastVisited tables into the AppState lists. After a timer it opens the home
 * screen with the app version and device id and finishes. The tests seed the database file and
 * settings first, then idle the main looper until the next activity starts.
 */
package com.tormevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import app.content.ContentItem;
import common.AppHelpers;
import com.tormevo.db.AppDatabase_Impl;
import common.AppSettings;
import common.AppState;
import db.CacheEntry;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * AppCompat keeps every activity of the process to recreate it on a night-mode change; in one
     * test JVM that includes the activities of earlier tests, which must not be recreated here.
     */
    @Before
    public void forgetEarlierActivities() throws Exception {
        // The registry is a private static field, so it is reached by reflection and cleared in
        // place.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** Starts the splash screen and waits (up to 10 s) for the timer to open the next screen. */
    static Intent startAndWait(MainActivity activity) throws InterruptedException {
        Intent next = null;
        // Idling the main looper runs what the splash timer has posted; the loop ends at the first
        // started activity and returns null if none came.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void loadsTheThreeTablesAndOpensHomeInDarkMode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opening a connection once creates the file and its tables, so the raw inserts below have
        // tables to write to.
        new AppDatabase_Impl(app).connection();
        // One row per table is written directly, so only the splash screen's loading is under
        // test.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(AppDatabase_Impl.NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("INSERT INTO Bookmark (title, category, url, tag) VALUES (?,?,?,?)", new Object[]{"Loops", "Java", "u1", "Courses"});
        db.execSQL("INSERT INTO Favourites (title, category, url, image, tag) VALUES (?,?,?,?,?)", new Object[]{"Maps", "Go", "u2", "img", "Courses"});
        db.execSQL("INSERT INTO LastVisited (courseTitle, pageTitle, category, url, tag) VALUES (?,?,?,?,?)", new Object[]{"Loops", "Page 2", "Java", "u3", "Courses"});
        db.close();
        AppSettings.get(app).setMode(3);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Intent next = startAndWait(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.app_version), next.getStringExtra("AppVersion"));
        assertEquals(AppHelpers.getDeviceId(app), next.getStringExtra("DeviceId"));
        assertTrue(activity.isFinishing());
        assertEquals(1, AppState.bookmarks.size());
        assertEquals("u1", ((ContentItem) AppState.bookmarks.get(0)).url);
        assertEquals("img", ((ContentItem) AppState.favourites.get(0)).image);
        assertEquals("Page 2", ((CacheEntry) AppState.history.get(0)).pageTitle);
    }

    @Test
    public void storedLightModeTurnsNightModeOff() throws Exception {
        // Night mode is switched on first, so only the splash screen's own change can turn it off
        // again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        AppSettings.get(RuntimeEnvironment.getApplication()).setMode(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The result is not checked; waiting lets the timer run out inside this test.
        startAndWait(activity);
    }
}
