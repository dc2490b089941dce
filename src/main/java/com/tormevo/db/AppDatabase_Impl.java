package com.tormevo.db;

import android.content.Context;

import db.AppDatabaseOpenDelegate;
import db.CacheDao;
import db.ContentDao;
import db.EntityInsertAdapter;
import db.MultiTaskHolder;

import sqldriver.DbConnection;
import sqldriver.DbStatement;
import sqlutil.SqlHelper;

import support.DatabaseConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The database in the file "app_database" of the app's database folder. The file is opened on the
 * first task that uses it, which runs off the main thread.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final String NAME = "app_database";
    // The tables whose writes the invalidation tracker records, by table_id.
    private static final String[] TRACKED_TABLES = {"Bookmark", "Favourites", "LastVisited"};

    public final DatabaseConfig config;
    private final MultiTaskHolder bookmarkDao;
    private final ContentDao contentDao;
    private final CacheDao cacheDao;
    // One connection per database file, shared by every holder of it for the life of the process.
    private static final Map<String, DbConnection> connections = new HashMap<>();

    public AppDatabase_Impl(Context context) {
        this.config = new DatabaseConfig(context.getDatabasePath(NAME).getPath(), new AppDatabaseOpenDelegate(this));
        this.bookmarkDao = new MultiTaskHolder(new EntityInsertAdapter(0), this);
        this.contentDao = new ContentDao(this);
        this.cacheDao = new CacheDao(this);
    }

    /**
     * The connection, opened (and the file created or checked) on first use.
     */
    public DbConnection connection() {
        // The lock makes two holders of one file open it only once; later threads wait out the
        // first open.
        synchronized (connections) {
            DbConnection connection = connections.get(config.name);
            if (connection == null) {
                connection = new MultiTaskHolder(config, DbConnection::open).open(config.name);
                connections.put(config.name, connection);
            }
            return connection;
        }
    }

    /**
     * Starts tracking writes on the connection: a temporary log row per table, which triggers
     * mark invalidated after every insert, update or delete on that table.
     */
    public void initInvalidationTracker(DbConnection db) {
        // TEMP objects belong to one connection, so each new connection needs this. IF NOT EXISTS
        // makes a repeat call harmless.
        SqlHelper.execSql(db, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < TRACKED_TABLES.length; id++) {
            // OR IGNORE keeps an existing row, so a repeat call does not reset its flag to 0.
            DbStatement st = db.prepare("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)");
            try {
                st.bindId(id);
                st.step();
            } finally {
                st.close();
            }
            // Three triggers per table, e.g. room_table_modification_trigger_Bookmark_INSERT. Once
            // a flag is 1, further writes leave it as it is.
            for (String operation : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                // Trigger bodies take no parameters; the table and id are this class's constants.
                SqlHelper.execSql(db, "CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + TRACKED_TABLES[id] + "_" + operation
                        + "` AFTER " + operation + " ON `" + TRACKED_TABLES[id] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id
                        + " AND invalidated = 0; END");
            }
        }
    }

    @Override
    public MultiTaskHolder bookmarkDao() {
        return bookmarkDao;
    }

    @Override
    public ContentDao contentDao() {
        return contentDao;
    }

    @Override
    public CacheDao cacheDao() {
        return cacheDao;
    }
}
