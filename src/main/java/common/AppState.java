package common;

import app.content.ContentItem;

import java.util.ArrayList;

/**
 * Lists and values the screens share for the life of the process. bookmarks holds the remote
 * items (Bookmark table), favourites the hidden items with an image (Favourites table), history
 * the CacheEntry rows (LastVisited table).
 */
public final class AppState {
    /**
     * Plain unsynchronized lists; the shown changes to them happen on the main thread.
     */
    public static ArrayList bookmarks = new ArrayList();
    public static ArrayList favourites = new ArrayList();
    public static ArrayList history = new ArrayList();
    // The item the details page shows, set when its page finishes loading.
    public static ContentItem currentItem;
    // Finished loads under back_home_url since the last interstitial was shown.
    public static int pageLoadCount;
    // 2 dark, 1 light, 0 follow the system.
    public static int themeMode;
}
