package db;

import func.ConnectionBlock;
import sqldriver.DbConnection;
import sqldriver.DbStatement;

/**
 * Updates the page title and url of the LastVisited row of one course, found by tag, category and
 * course title.
 */
public final class CacheInsert implements ConnectionBlock {
    public final String pageTitle;
    public final String url;
    public final String tag;
    public final String category;
    public final String courseTitle;

    public CacheInsert(String pageTitle, String url, String tag, String category, String courseTitle) {
        this.pageTitle = pageTitle;
        this.url = url;
        this.tag = tag;
        this.category = category;
        this.courseTitle = courseTitle;
    }

    @Override
    public final Object apply(Object connection) {
        // Parameters are 1-based in the order of values below: the two SET values, then the three
        // WHERE keys.
        DbStatement st = ((DbConnection) connection).prepare("UPDATE LastVisited SET pageTitle = ?, url = ? WHERE tag = ? AND category = ? AND courseTitle = ?");
        try {
            // As in the deletes, a null key binds NULL and matches no row.
            String[] values = {pageTitle, url, tag, category, courseTitle};
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) st.bindNull(i + 1); else st.bindText(values[i], i + 1);
            }
            // One step runs the update; when no row matches, nothing changes and no row is added.
            st.step();
        } finally { st.close(); }
        return null;
    }
}
