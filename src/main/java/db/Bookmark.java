/*
 * Row of the Bookmark table; the constructor takes category before title, and id stays mutable so
 * readers set it after construction.
 */
package db;

public final class Bookmark {

    public int id;

    public final String title;

    public final String category;

    public final String url;

    public final String tag;

    public Bookmark(String category, String title, String url, String tag) {
        this.category = category;
        this.title = title;
        this.url = url;
        this.tag = tag;
    }
}
