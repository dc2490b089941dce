/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.toolbox.ByteArrayPool;

/**
 * Byte array pool of the ads code, over Volley's pool: j borrows, g returns.
 */
public final class M3 extends ByteArrayPool {
    public M3(int sizeLimit) {
        super(sizeLimit);
    }

    public byte[] j(int length) {
        return getBuf(length);
    }

    public void g(byte[] buf) {
        returnBuf(buf);
    }
}
