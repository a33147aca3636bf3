/*
 * Keeps up to 20 decoded bitmaps in memory, keyed by URL, for Volley's ImageLoader, evicting the
 * least recently used entry when a 21st arrives.
 */
package com.app.renlaria.thumbnailmaker;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * A ImageLoader.ImageCache implementation with a no-argument constructor.
 */
public final class ThumbnailCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> cache;

    public ThumbnailCache() {
        // LruCache's default sizeOf counts each entry as 1, so 20 is an entry count, not bytes.
        cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
