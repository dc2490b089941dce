package core;

import android.content.Context;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

/**
 * Holds the app's database for the screen or task that made it; the database tasks read it.
 */
public final class DatabaseHolder {
    public final AppDatabase database;

    /**
     * Every holder creates a new database object from the given context.
     */
    public DatabaseHolder(Context context) {
        this.database = new AppDatabase_Impl(context);
    }
}
