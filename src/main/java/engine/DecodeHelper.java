package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Settings of the load that a SourceGenerator serves.
 */
public final class DecodeHelper {
    /**
     * The strategy the load's disk caching follows.
     */
    public DiskCacheStrategy diskCacheStrategy;
}
