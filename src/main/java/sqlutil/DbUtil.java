package sqlutil;

import android.database.sqlite.SQLiteDatabase;

import com.tormevo.db.AppDatabase_Impl;

import func.ConnectionBlock;

import sqldriver.DbConnection;
import sqldriver.DbStatement;

import java.util.ArrayList;

/**
 * The app's static helpers for its databases.
 */
public final class DbUtil {
    private DbUtil() {}

    /**
     * Runs block on the database's connection and returns its result; with inTransaction the block
     * commits as a whole, or not at all when it throws. readOnly picks a reader connection in a
     * connection pool; SQLiteDatabase picks its own connection, so it changes nothing here.
     */
    public static Object runOnConnection(AppDatabase_Impl db, boolean readOnly, boolean inTransaction, ConnectionBlock block) {
        DbConnection connection = db.connection();
        if (!inTransaction) {
            return block.apply(connection);
        }
        SQLiteDatabase database = connection.database;
        // IMMEDIATE transaction: the write lock is taken at the start, not at the first write.
        database.beginTransactionNonExclusive();
        try {
            Object result = block.apply(connection);
            // Reached only when block returned; a throw skips it, so endTransaction rolls
            // everything back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Drops the sync triggers that full-text tables leave behind (named room_fts_content_sync_...).
     */
    public static void dropFtsSyncTriggers(DbConnection db) {
        // Names are collected and the cursor closed before any trigger is dropped, so the schema
        // does not change while the query is being stepped.
        ArrayList<String> names = new ArrayList<>();
        DbStatement st = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (st.step()) {
                names.add(st.getText(0));
            }
        } finally {
            st.close();
        }
        for (String name : names) {
            if (name.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps a repeated call, or a trigger already gone, from failing.
                SqlHelper.execSql(db, "DROP TRIGGER IF EXISTS `" + name + "`");
            }
        }
    }
}
