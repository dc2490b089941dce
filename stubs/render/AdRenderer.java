/*
 * Stand-in for a type of Google's Mobile Ads SDK, which is not served here. It loads and shows
 * nothing and talks to no ad server.
 */
package render;

import java.io.Writer;

/**
 * Ad renderer with a journal: writer is null once closed, pendingOperations counts operations
 * since the last rebuild.
 */
public abstract class AdRenderer {
    public Writer writer;
    public int pendingOperations;

    public abstract void trim();

    public abstract boolean shouldRebuild();

    public abstract void rebuild();
}
