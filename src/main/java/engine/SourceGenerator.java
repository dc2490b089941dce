package engine;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * State of one source fetch: the LoadData being fetched (loadData), where results go (callback),
 * the key the fetch was started for (originalKey), and data waiting to be written to the disk
 * cache on the next pass (dataToCache).
 */
public final class SourceGenerator {
    public final DecodeHelper helper;
    public final FetcherCallback callback;
    public ModelLoader.LoadData loadData;
    public DataCacheKey originalKey;
    /**
     * Held until the next pass writes it to the disk cache.
     */
    public Object dataToCache;

    public SourceGenerator(final DecodeHelper helper, final FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
