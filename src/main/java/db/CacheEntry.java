package db;

/**
 * A row of the LastVisited table: the last page read in one course. The details page updates
 * pageTitle and url as the reader moves on.
 */
public final class CacheEntry {
    /**
     * Row key; the constructor leaves it 0.
     */
    public int id;
    public String category;
    public String courseTitle;
    public String pageTitle;
    public String url;
    public String tag;

    /**
     * CacheInsert finds a row by tag, category and courseTitle, not by id.
     */
    public CacheEntry(String category, String courseTitle, String pageTitle, String url, String tag) {
        this.category = category;
        this.courseTitle = courseTitle;
        this.pageTitle = pageTitle;
        this.url = url;
        this.tag = tag;
    }
}
