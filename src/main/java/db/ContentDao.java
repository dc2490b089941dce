package db;

import com.tormevo.db.AppDatabase_Impl;

/**
 * The dao of the Favourites table: its database and insertAdapter.
 */
public final class ContentDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;

    public ContentDao(AppDatabase_Impl database) {
        this.database = database;
        // The Favourites adapter is built with 1; the LastVisited one in CacheDao with 2.
        this.insertAdapter = new EntityInsertAdapter(1);
    }
}
