package com.app.renlaria.thumbnailmaker;

import android.util.LruCache;

import imageloading.BitmapLoader;

/**
 * A BitmapLoader.Cache implementation with a no-argument constructor.
 */
public final class ThumbnailCache implements BitmapLoader.Cache {
    public ThumbnailCache() {
        new LruCache<>(20);
    }
}
