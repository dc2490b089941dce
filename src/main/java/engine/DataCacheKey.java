/*
 * Pairs two Glide keys so that equal pairs share one disk cache entry; the digest, equality and
 * hash each use both keys, source first.
 */
package engine;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Disk cache key of the original source data: the source key plus the request signature.
 */
public final class DataCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public DataCacheKey(final Key sourceKey, final Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    /**
     * Source key then signature; swapping the order changes the digest, so entries already written
     * under it would not be found.
     */
    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.sourceKey.updateDiskCacheKey(messageDigest);
        this.signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        final DataCacheKey other = (DataCacheKey) o;
        return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
    }

    /**
     * Example: hashes 2 and 5 give 31*2+5 = 67.
     */
    @Override
    public int hashCode() {
        return 31 * this.sourceKey.hashCode() + this.signature.hashCode();
    }
}
