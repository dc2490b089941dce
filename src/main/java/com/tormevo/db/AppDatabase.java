package com.tormevo.db;

import db.CacheDao;
import db.ContentDao;
import db.MultiTaskHolder;

/**
 * The app's database: one dao per table (Bookmark, Favourites, LastVisited).
 */
public abstract class AppDatabase {
    /**
     * The Bookmark dao comes as a MultiTaskHolder.
     */
    public abstract MultiTaskHolder bookmarkDao();

    public abstract ContentDao contentDao();

    public abstract CacheDao cacheDao();
}
