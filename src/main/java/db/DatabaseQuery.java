/*
 * Runs one of five fixed reads or deletes on a DbConnection, picked by the kind given at
 * construction, as a ConnectionBlock whose argument is the connection. Kinds 0 and 2 and the
 * default read every row of Bookmark, Favourites or LastVisited into a fresh list of entity
 * objects. Kinds 1 and 3 empty Bookmark or Favourites and return null. Each branch closes its
 * statement in a finally block, so the statement is released on a normal return or on an
 * exception.
 */
package db;

import func.ConnectionBlock;
import sqldriver.DbConnection;
import sqldriver.DbStatement;
import sqlutil.SqlHelper;

import java.util.ArrayList;

public final class DatabaseQuery implements ConnectionBlock {
    /**
     * Selects the branch: 0 reads bookmarks, 1 deletes bookmarks, 2 reads favourites and 3 deletes
     * favourites; any other value, such as 4 or -1, reads LastVisited.
     */
    public final int kind;

    public DatabaseQuery(int variable) {
        this.kind = variable;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                DbStatement bookmarkStatement = ((DbConnection) obj).prepare("SELECT * FROM Bookmark");
                try {
                    // Column positions are looked up by name once before the loop, so the order of
                    // columns that SELECT * returns does not matter to the reads below.
                    int idColumn = SqlHelper.columnIndexOrThrow(bookmarkStatement, "id");
                    int titleColumn = SqlHelper.columnIndexOrThrow(bookmarkStatement, "title");
                    int categoryColumn = SqlHelper.columnIndexOrThrow(bookmarkStatement, "category");
                    int urlColumn = SqlHelper.columnIndexOrThrow(bookmarkStatement, "url");
                    int tagColumn = SqlHelper.columnIndexOrThrow(bookmarkStatement, "tag");
                    ArrayList arrayList = new ArrayList();
                    // step advances one row and the loop stops when it returns false, so an empty
                    // table yields an empty list rather than null.
                    while (bookmarkStatement.step()) {
                        // Each text column is checked with isNull first so that an SQL NULL
                        // becomes a Java null; the constructor takes category before title, unlike
                        // the table's column order.
                        String title = bookmarkStatement.isNull(titleColumn) ? null : bookmarkStatement.getText(titleColumn);
                        Bookmark bookmark = new Bookmark(
                            bookmarkStatement.isNull(categoryColumn) ? null : bookmarkStatement.getText(categoryColumn),
                            title,
                            bookmarkStatement.isNull(urlColumn) ? null : bookmarkStatement.getText(urlColumn),
                            bookmarkStatement.isNull(tagColumn) ? null : bookmarkStatement.getText(tagColumn)
                        );
                        // id is set after construction because Bookmark's constructor takes no id;
                        // the long is narrowed to int, so a value above 2147483647 would wrap to a
                        // negative number.
                        bookmark.id = (int) bookmarkStatement.getLong(idColumn);
                        arrayList.add(bookmark);
                    }
                    return arrayList;
                } finally {
                    bookmarkStatement.close();
                }
            case 1:
                // With no WHERE clause, every row is deleted, and the branch returns null whether
                // or not any rows existed.
                DbStatement deleteBookmarksStatement = ((DbConnection) obj).prepare("DELETE FROM bookmark");
                try {
                    deleteBookmarksStatement.step();
                    return null;
                } finally {
                    deleteBookmarksStatement.close();
                }
            case 2:
                DbStatement favouritesStatement = ((DbConnection) obj).prepare("SELECT * FROM Favourites");
                try {
                    int favouriteIdColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "id");
                    int favouriteTitleColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "title");
                    int favouriteCategoryColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "category");
                    int favouriteUrlColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "url");
                    int favouriteImageColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "image");
                    int favouriteTagColumn = SqlHelper.columnIndexOrThrow(favouritesStatement, "tag");
                    ArrayList arrayList2 = new ArrayList();
                    while (favouritesStatement.step()) {
                        String title = favouritesStatement.isNull(favouriteTitleColumn) ? null : favouritesStatement.getText(favouriteTitleColumn);
                        // Favourite's constructor takes category, title, url, image and tag, so
                        // the arguments follow that order rather than the column order.
                        Favourite favourite = new Favourite(
                            favouritesStatement.isNull(favouriteCategoryColumn) ? null : favouritesStatement.getText(favouriteCategoryColumn),
                            title,
                            favouritesStatement.isNull(favouriteUrlColumn) ? null : favouritesStatement.getText(favouriteUrlColumn),
                            favouritesStatement.isNull(favouriteImageColumn) ? null : favouritesStatement.getText(favouriteImageColumn),
                            favouritesStatement.isNull(favouriteTagColumn) ? null : favouritesStatement.getText(favouriteTagColumn)
                        );
                        // The id is narrowed to int, as for bookmarks.
                        favourite.id = (int) favouritesStatement.getLong(favouriteIdColumn);
                        arrayList2.add(favourite);
                    }
                    return arrayList2;
                } finally {
                    favouritesStatement.close();
                }
            case 3:
                // Empties Favourites the same way case 1 empties Bookmark.
                DbStatement deleteFavouritesStatement = ((DbConnection) obj).prepare("DELETE FROM favourites");
                try {
                    deleteFavouritesStatement.step();
                    return null;
                } finally {
                    deleteFavouritesStatement.close();
                }
            // Takes every kind other than 0 to 3 and reads LastVisited rows into CacheEntry
            // objects.
            default:
                DbStatement lastVisitedStatement = ((DbConnection) obj).prepare("SELECT * FROM LastVisited");
                try {
                    int visitIdColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "id");
                    int courseTitleColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "courseTitle");
                    int pageTitleColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "pageTitle");
                    int visitCategoryColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "category");
                    int visitUrlColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "url");
                    int visitTagColumn = SqlHelper.columnIndexOrThrow(lastVisitedStatement, "tag");
                    ArrayList arrayList3 = new ArrayList();
                    while (lastVisitedStatement.step()) {
                        String courseTitle = lastVisitedStatement.isNull(courseTitleColumn) ? null : lastVisitedStatement.getText(courseTitleColumn);
                        String pageTitle = lastVisitedStatement.isNull(pageTitleColumn) ? null : lastVisitedStatement.getText(pageTitleColumn);
                        // CacheEntry takes category, courseTitle, pageTitle, url and tag, in that
                        // order.
                        CacheEntry cacheEntry = new CacheEntry(
                            lastVisitedStatement.isNull(visitCategoryColumn) ? null : lastVisitedStatement.getText(visitCategoryColumn),
                            courseTitle,
                            pageTitle,
                            lastVisitedStatement.isNull(visitUrlColumn) ? null : lastVisitedStatement.getText(visitUrlColumn),
                            lastVisitedStatement.isNull(visitTagColumn) ? null : lastVisitedStatement.getText(visitTagColumn)
                        );
                        // The id is narrowed to int, as in the other read branches.
                        cacheEntry.id = (int) lastVisitedStatement.getLong(visitIdColumn);
                        arrayList3.add(cacheEntry);
                    }
                    return arrayList3;
                } finally {
                    lastVisitedStatement.close();
                }
        }
    }
}
