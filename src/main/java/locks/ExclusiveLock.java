package locks;

import db.CacheDao;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Locks for opening one database file: a thread lock shared by every opening of that file in this
 * process, and, when asked for, a lock on the file "<name>.lck" that keeps other processes out.
 */
public final class ExclusiveLock {
    private static final Map<String, ReentrantLock> threadLocks = new HashMap<>();

    public final ReentrantLock threadLock;
    public final CacheDao fileLock;

    public ExclusiveLock(String fileName, boolean useFileLock) {
        // Guarded so two threads opening the same file at once get one shared lock, not two.
        synchronized (threadLocks) {
            ReentrantLock lock = threadLocks.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                threadLocks.put(fileName, lock);
            }
            this.threadLock = lock;
        }
        // Only made here, not taken; CacheDao.acquire takes it. Example: "app.db" gives
        // "app.db.lck".
        this.fileLock = useFileLock ? new CacheDao(fileName + ".lck") : null;
    }
}
