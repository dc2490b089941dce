/*
 * Loads one stored list from the app database and appends it to a shared list in AppState. The
 * selector picks bookmarks for 0 and favourites for 1; any other value picks history entries. Each
 * branch runs a DatabaseQuery on its DAO's AppDatabase_Impl, casts the returned object to a List
 * and converts each row into an in-memory object before adding it. Nothing here clears the target
 * list, so a second run appends the same rows again.
 */
package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import app.content.ContentItem;

import core.DatabaseHolder;

import common.AppState;
import sqlutil.DbUtil;

import java.util.List;

public final class EntityLoadTask implements Runnable {
    public final int database;
    public final DatabaseHolder owner;

    public EntityLoadTask(final DatabaseHolder owner, final int database) {
        this.database = database;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.database) {
            case 0: {
                final MultiTaskHolder bookmarkDao = ((AppDatabase) this.owner.database).bookmarkDao();
                final DatabaseQuery operation = new DatabaseQuery(0);
                // The bookmark DAO exposes its database through owner rather than a database
                // field. The cast to List<Bookmark> is unchecked, so a result of a different row
                // type fails only when the loop reads an element.
                for (final Bookmark bookmark : (List<Bookmark>) DbUtil.runOnConnection((AppDatabase_Impl) bookmarkDao.owner, true, false, operation)) {
                    AppState.bookmarks.add(new ContentItem(bookmark.category, bookmark.title, bookmark.url, bookmark.tag));
                }
                return;
            }
            case 1: {
                final ContentDao contentDao = ((AppDatabase) this.owner.database).contentDao();
                final DatabaseQuery operation = new DatabaseQuery(2);
                for (final Favourite entry : (List<Favourite>) DbUtil.runOnConnection((AppDatabase_Impl) contentDao.database, true, false, operation)) {
                    // Favourites carry their image, and the trailing 0 selects the six-argument
                    // ContentItem constructor.
                    AppState.favourites.add(new ContentItem(entry.category, entry.title, entry.url, entry.image, entry.tag, 0));
                }
                return;
            }
            default: {
                final CacheDao cacheDao = ((AppDatabase) this.owner.database).cacheDao();
                final DatabaseQuery operation = new DatabaseQuery(4);
                for (final CacheEntry entry : (List<CacheEntry>) DbUtil.runOnConnection((AppDatabase_Impl) cacheDao.database, true, false, operation)) {
                    // History rows are copied into fresh CacheEntry objects with arguments in the
                    // order category, courseTitle, pageTitle, url, tag, instead of keeping the
                    // loaded instances.
                    AppState.history.add(new CacheEntry(entry.category, entry.courseTitle, entry.pageTitle, entry.url, entry.tag));
                }
                return;
            }
        }
    }
}
