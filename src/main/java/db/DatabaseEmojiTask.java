package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import core.DatabaseHolder;
import sqlutil.DbUtil;

/**
 * Kind 0 deletes a favourite: owner is the DatabaseHolder, argument and executor the category and
 * title (Strings). The emoji font loading of other kinds is done by EmojiCompat itself.
 */
public final class DatabaseEmojiTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object executor;

    public DatabaseEmojiTask(final Object owner, final Object argument, final Object executor, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ContentDao contentDao = ((AppDatabase) ((DatabaseHolder) this.owner).database).contentDao();
                final DatabaseTask operation = new DatabaseTask((String) this.argument, 3, (String) this.executor);
                DbUtil.runOnConnection((AppDatabase_Impl) contentDao.database, false, true, operation);
                return;
            }
        }
    }
}
