package db;

import com.tormevo.db.AppDatabase;
import com.tormevo.db.AppDatabase_Impl;

import core.DatabaseHolder;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Which fields mean what depends on kind. For kind 0, argument and executor are both Strings. For
 * any other kind, owner is the emoji config, argument the callback and executor a
 * ThreadPoolExecutor.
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
                final DaoOperation operation = new DaoOperation((String) this.argument, 3, (String) this.executor);
                com.bumptech.glide.e_2.u((AppDatabase_Impl) contentDao.database, false, true, operation);
                return;
            }
            default: {
                final androidx.emoji2.text.l_2 config = (androidx.emoji2.text.l_2) this.owner;
                final com.bumptech.glide.e_2 callback = (com.bumptech.glide.e_2) this.argument;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executor;
                try {
                    final androidx.emoji2.text.g loaderConfig = com.bumptech.glide.d.b(config.k);
                    if (loaderConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The executor is handed to the loader under its lock before loading starts,
                    // so the load runs on that pool.
                    final androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) loaderConfig.b;
                    synchronized (loader.m) {
                        loader.o = threadPoolExecutor;
                    }
                    ((androidx.emoji2.text.i_2) loaderConfig.b).b(new androidx.emoji2.text.k_2(callback, threadPoolExecutor));
                } catch (final Throwable throwable) {
                    callback.p(throwable);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
        }
    }
}
