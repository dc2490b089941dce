package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Where a SourceGenerator reports its fetches: data ready, a failed fetch, or a request to run
 * the job again (reschedule, with the reason code).
 */
public interface FetcherCallback {
    void reschedule(int reason);

    void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    /**
     * Reports the fetcher that failed, its data source, and the key the fetch was started for.
     */
    void onDataFetcherFailed(Key attemptedKey, Exception exception, DataFetcher fetcher, DataSource dataSource);
}
