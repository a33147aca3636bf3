/*
 * Extends Glide's AppGlideModule without overriding any of its configuration, and nests a holder
 * of static maps from string keys to objects and to long timestamps.
 */
package com.app.renlaria.thumbnailmaker.activity.templateAdapter;

import com.bumptech.glide.module.AppGlideModule;

import java.util.HashMap;
import java.util.Map;

public final class ProgressAppGlideModule extends AppGlideModule {
    public static final class CacheHolder {
        public static final CacheHolder placeholder = null;
        public static final Map<String, Object> objects = new HashMap<>();
        public static final Map<String, Long> timestamps = new HashMap<>();
    }

}
