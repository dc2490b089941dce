package db;

import com.tormevo.db.AppDatabase_Impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Two uses, by constructor: the dao of the LastVisited table (database and its insertAdapter),
 * or the lock on a database's lock file, taken by acquire and released by closing channel.
 */
public final class CacheDao {
    public AppDatabase_Impl database;
    public EntityInsertAdapter insertAdapter;
    public String lockFile;
    // Open while the file lock is held, null otherwise.
    public FileChannel channel;

    public CacheDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(2);
    }

    public CacheDao(String lockFile) {
        this.lockFile = lockFile;
    }

    /**
     * Blocks until this process holds the lock file; the channel is closed again if locking fails.
     */
    public void acquire() throws IOException {
        // A second acquire while the lock is held returns at once, so calls need not be counted.
        if (channel != null) return;
        File file = new File(lockFile);
        File parent = file.getParentFile();
        // Missing parent directories are made first so the stream can create the file.
        if (parent != null) parent.mkdirs();
        FileChannel opened = new FileOutputStream(file).getChannel();
        try {
            opened.lock();
        } catch (IOException | RuntimeException e) {
            opened.close();
            throw e;
        }
        // Set only after lock succeeds, so a failed acquire leaves channel null.
        channel = opened;
    }
}
