package tasks;

import core.DatabaseHolder;

import db.ContentDao;
import db.Favourite;
import sqlutil.DbUtil;

/**
 * A Runnable for one database write. The app uses kind 2 only: insert the entity, a Favourite,
 * into the Favourites table.
 */
public final class DatabaseTask implements Runnable {
    public final DatabaseHolder holder;
    public final int kind;
    public final Object entity;

    public DatabaseTask(DatabaseHolder holder, int kind, Object entity) {
        this.holder = holder;
        this.kind = kind;
        this.entity = entity;
    }

    @Override
    public void run() {
        final ContentDao contentDao = this.holder.database.contentDao();
        // kind is not read: every run inserts entity, which must be a Favourite or the cast
        // throws. The insert commits as a whole or not at all.
        DbUtil.runOnConnection(contentDao.database, false, true, new db.DatabaseTask(contentDao, 4, (Favourite) this.entity));
    }
}
