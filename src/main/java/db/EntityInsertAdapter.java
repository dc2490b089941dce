/*
 * Supplies the insert SQL and parameter binding for one of three entities, chosen by kind: 0 for
 * Bookmark, 1 for Favourite, and any other value for CacheEntry into LastVisited. createQuery and
 * bind switch on the same kind, so the object passed to bind must be of the class that kind names,
 * and its fields are bound in the query's column order.
 */
package db;

import adapter.InsertAdapter;
import sqldriver.DbStatement;

public final class EntityInsertAdapter extends InsertAdapter {
    public final int kind;

    public EntityInsertAdapter(int variable) {
        this.kind = variable;
    }

    @Override
    public final void bind(DbStatement st, Object obj) {
        switch (kind) {
            case 0:
                Bookmark bookmark = (Bookmark) obj;
                // The text fields start at index 2, leaving the first placeholder for the id;
                // title is bound before category because the INSERT lists title first.
                st.bindId(bookmark.id);
                String str = bookmark.title;
                // A null field is bound as NULL, which these nullable TEXT columns accept.
                if (str == null) st.bindNull(2); else st.bindText(str, 2);
                String str2 = bookmark.category;
                if (str2 == null) st.bindNull(3); else st.bindText(str2, 3);
                String str3 = bookmark.url;
                if (str3 == null) st.bindNull(4); else st.bindText(str3, 4);
                String str4 = bookmark.tag;
                if (str4 == null) st.bindNull(5); else st.bindText(str4, 5);
                break;
            case 1:
                Favourite favourite = (Favourite) obj;
                st.bindId(favourite.id);
                String str5 = favourite.title;
                if (str5 == null) st.bindNull(2); else st.bindText(str5, 2);
                String str6 = favourite.category;
                if (str6 == null) st.bindNull(3); else st.bindText(str6, 3);
                String str7 = favourite.url;
                if (str7 == null) st.bindNull(4); else st.bindText(str7, 4);
                String str8 = favourite.image;
                if (str8 == null) st.bindNull(5); else st.bindText(str8, 5);
                String str9 = favourite.tag;
                if (str9 == null) st.bindNull(6); else st.bindText(str9, 6);
                break;
            default:
                CacheEntry cacheEntry = (CacheEntry) obj;
                st.bindId(cacheEntry.id);
                String str10 = cacheEntry.courseTitle;
                if (str10 == null) st.bindNull(2); else st.bindText(str10, 2);
                String str11 = cacheEntry.pageTitle;
                if (str11 == null) st.bindNull(3); else st.bindText(str11, 3);
                String str12 = cacheEntry.category;
                if (str12 == null) st.bindNull(4); else st.bindText(str12, 4);
                String str13 = cacheEntry.url;
                if (str13 == null) st.bindNull(5); else st.bindText(str13, 5);
                String str14 = cacheEntry.tag;
                if (str14 == null) st.bindNull(6); else st.bindText(str14, 6);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL so the database assigns the next
                // AUTOINCREMENT id, while a nonzero id is stored as given; an id that already
                // exists makes INSERT OR ABORT fail the statement. E.g. a new Bookmark with id 0
                // gets a fresh id, and one with id 7 is stored as 7.
                return "INSERT OR ABORT INTO `Bookmark` (`id`,`title`,`category`,`url`,`tag`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Favourites` (`id`,`title`,`category`,`url`,`image`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `LastVisited` (`id`,`courseTitle`,`pageTitle`,`category`,`url`,`tag`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }
}
