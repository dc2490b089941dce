/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package com.bumptech.glide.manager;

/**
 * Signal configuration of the ads code (it lives in Glide's package), built from
 * the ads version string.
 */
public final class o_2 {
    public final String version;

    public o_2(String version) {
        this.version = version;
    }
}
