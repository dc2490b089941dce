/*
 * Runs one write through the app database's CacheDao as a Runnable. The constructor captures the
 * holder, a CacheEntry and a selector. run builds an operation from them and hands it to
 * DbUtil.runOnConnection on the AppDatabase_Impl behind that DAO.
 */
package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import core.DatabaseHolder;
import sqlutil.DbUtil;

/**
 * The database field selects the action. 0 copies the entry's fields into a CacheInsert. Anything
 * else passes the whole entry to a DatabaseTask.
 */
public final class CacheWriter implements Runnable {
    public final int database;
    public final DatabaseHolder entry;
    public final CacheEntry owner;

    public CacheWriter(final DatabaseHolder entry, final CacheEntry owner, final int database) {
        this.database = database;
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.database) {
            case 0: {
                // entry.database is cast to AppDatabase, so a holder carrying any other database
                // type fails here with a ClassCastException.
                final CacheDao cacheDao = ((AppDatabase) this.entry.database).cacheDao();
                final CacheEntry owner = this.owner;
                final String extra = owner.tag;
                final String title = owner.pageTitle;
                final String type = owner.url;
                // CacheInsert receives pageTitle, url, tag, category and courseTitle, in that
                // order; the local names do not match the fields they hold.
                final CacheInsert insert = new CacheInsert(title, type, extra, owner.category, owner.courseTitle);
                // The return value is ignored. The false, true flags match the other writing tasks
                // in this package, while EntityLoadTask passes true, false and reads the result.
                DbUtil.runOnConnection((AppDatabase_Impl) cacheDao.database, false, true, insert);
                return;
            }
            default: {
                final CacheDao cacheDao = ((AppDatabase) this.entry.database).cacheDao();
                // Any selector other than 0, negative values included, takes this path and passes
                // the whole CacheEntry with code 5.
                final DatabaseTask operation = new DatabaseTask(cacheDao, 5, this.owner);
                DbUtil.runOnConnection((AppDatabase_Impl) cacheDao.database, false, true, operation);
                return;
            }
        }
    }
}
