/*
 * Process-wide singleton, built once when the class loads, from a fresh ExceptionMapper and the
 * main Looper; callers reach the mapper through INSTANCE.client.
 */
package api;

import android.os.Looper;

import errors.ExceptionMapper;

public final class MainThreadHolder {

    public static final MainThreadHolder INSTANCE;

    static {
        MainThreadHolder handler = new MainThreadHolder(new ExceptionMapper(), Looper.getMainLooper());
        INSTANCE = handler;
    }

    public final ExceptionMapper client;

    public MainThreadHolder(ExceptionMapper client, Looper looper) {
        this.client = client;
    }
}
