package loader;

/**
 * The bytes read from a Uri and their content type (null when the source names none).
 */
public final class LoadResult {
    public final String contentType;
    /**
     * May be the shared empty array of UriLoader.sharedResult.
     */
    public final byte[] data;

    public LoadResult(final String contentType, final byte[] data) {
        this.contentType = contentType;
        this.data = data;
    }
}
