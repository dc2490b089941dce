package sqldriver;

import android.database.sqlite.SQLiteDatabase;

/**
 * One open database file; statements are prepared on it and run on the caller's thread.
 */
public final class DbConnection {
    public final SQLiteDatabase database;

    public DbConnection(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens the file, creating it when it does not exist yet.
     */
    public static DbConnection open(String fileName) {
        // A null factory gives the default cursor factory; the file is created when missing.
        return new DbConnection(SQLiteDatabase.openOrCreateDatabase(fileName, null));
    }

    /**
     * Nothing runs here; the statement runs when it is stepped.
     */
    public DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }
}
