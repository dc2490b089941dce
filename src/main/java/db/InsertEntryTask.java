/*
 * Runs a single BookmarkDeleter, built from the three strings captured by the constructor, on the
 * bookmark DAO's AppDatabase_Impl with the same false, true flags as the other writing tasks.
 */
package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import core.DatabaseHolder;
import sqlutil.DbUtil;

public final class InsertEntryTask implements Runnable {
    public final String name;
    public final String tag;
    public final DatabaseHolder database;
    public final String value;

    public InsertEntryTask(final DatabaseHolder database, final String name, final String tag, final String value) {
        this.database = database;
        this.name = name;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final void run() {
        // Deletes the bookmarks whose tag, category and title are name, tag and value, in that
        // order.
        final MultiTaskHolder bookmarkDao = ((AppDatabase) this.database.database).bookmarkDao();
        final String tag = this.tag;
        final String value = this.value;
        final String name = this.name;
        final BookmarkDeleter insert = new BookmarkDeleter(name, tag, value);
        // The result is discarded, so a run that matches no rows looks the same to the caller as
        // one that does.
        DbUtil.runOnConnection((AppDatabase_Impl) bookmarkDao.owner, false, true, insert);
    }
}
