/*
 * Replaces a stored list with the given entries. Selector 0 works on bookmarks and any other value
 * on the ContentDao. Each branch makes two separate runOnConnection calls with the same write
 * flags: first a DatabaseQuery (code 1 or 3), then a DatabaseTask carrying the entries.
 */
package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import core.DatabaseHolder;
import sqlutil.DbUtil;

import java.util.ArrayList;

public final class ReplaceEntriesTask implements Runnable {
    /**
     * Despite its name, this holds the branch selector rather than an object: 0 for bookmarks,
     * anything else for content.
     */
    public final int owner;
    public final DatabaseHolder database;
    public final ArrayList entries;

    public ReplaceEntriesTask(final DatabaseHolder database, final ArrayList entries, final int owner) {
        this.owner = owner;
        this.database = database;
        this.entries = entries;
    }

    @Override
    public final void run() {
        switch (this.owner) {
            case 0: {
                final AppDatabase appDatabase = (AppDatabase) this.database.database;
                final MultiTaskHolder bookmarkDao = appDatabase.bookmarkDao();
                final DatabaseQuery clearOperation = new DatabaseQuery(1);
                // The query step runs and finishes before the insert task is built; nothing in
                // this method spans both calls.
                DbUtil.runOnConnection((AppDatabase_Impl) bookmarkDao.owner, false, true, clearOperation);
                final MultiTaskHolder bookmarkDao2 = appDatabase.bookmarkDao();
                // The raw list is handed to DatabaseTask as it is, with code 0, and the DAO is
                // fetched again from the same AppDatabase.
                final DatabaseTask insertOperation = new DatabaseTask(bookmarkDao2, 0, this.entries);
                DbUtil.runOnConnection((AppDatabase_Impl) bookmarkDao2.owner, false, true, insertOperation);
                return;
            }
            default: {
                final AppDatabase appDatabase = (AppDatabase) this.database.database;
                final ContentDao contentDao = appDatabase.contentDao();
                final DatabaseQuery clearOperation = new DatabaseQuery(3);
                DbUtil.runOnConnection((AppDatabase_Impl) contentDao.database, false, true, clearOperation);
                final ContentDao contentDao2 = appDatabase.contentDao();
                // Same pattern as the bookmark branch, using code 2 and the ContentDao's database.
                final DatabaseTask insertOperation = new DatabaseTask(contentDao2, 2, this.entries);
                DbUtil.runOnConnection((AppDatabase_Impl) contentDao2.database, false, true, insertOperation);
                return;
            }
        }
    }
}
