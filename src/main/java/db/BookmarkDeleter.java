/*
 * When applied to a DbConnection, deletes the bookmark rows matching tag, category and title, and
 * returns null; the statement is closed in finally even if binding or stepping throws.
 */
package db;

import func.ConnectionBlock;
import sqldriver.DbConnection;
import sqldriver.DbStatement;

public final class BookmarkDeleter implements ConnectionBlock {
    public final String tag;
    public final String category;
    public final String title;

    public BookmarkDeleter(String tag, String category, String title) {
        this.tag = tag;
        this.category = category;
        this.title = title;
    }

    @Override
    public final Object apply(Object obj) {
        DbStatement st = ((DbConnection) obj).prepare("DELETE FROM bookmark WHERE tag = ? AND category = ? AND title = ?");
        try {
            // A null field is bound as NULL, and NULL never equals a stored value in SQL, so a
            // null argument deletes no rows.
            String str = tag; if (str == null) st.bindNull(1); else st.bindText(str, 1);
            String str2 = category; if (str2 == null) st.bindNull(2); else st.bindText(str2, 2);
            String str3 = title; if (str3 == null) st.bindNull(3); else st.bindText(str3, 3);
            st.step();
        } finally { st.close(); }
        return null;
    }
}
