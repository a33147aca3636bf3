/*
 * Glide cache key whose identity is just an int size: equals and hashCode compare only it, so
 * equal sizes share cache entries.
 */
package app.util2;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SizeCacheKey implements Key {
    public final int size;

    public SizeCacheKey(int size) {
        this.size = size;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest md) {
        // the size goes into the digest through a 32-byte buffer
        md.update(ByteBuffer.allocate(32).putInt(this.size).array());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SizeCacheKey)) {
            return false;
        }
        return this.size == ((SizeCacheKey) other).size;
    }

    @Override
    public int hashCode() {
        return this.size;
    }
}
