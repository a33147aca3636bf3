/*
 * Glide request listener that ends a progress-tracked image load. On failure and on success alike,
 * it removes the url's entries from the shared objects and timestamps maps of
 * ProgressAppGlideModule.CacheHolder. It then hides the loader's progress bar and shows its image
 * view. Both callbacks return false, so Glide still sets the loaded or error drawable on the
 * target itself.
 */
package app.renlaria.adapter;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule;
import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.HashMap;

public final class GlideProgressListener implements RequestListener {
    /**
     * Key under which ProgressImageLoader stored its entry; it must match that string exactly for
     * the removals to take effect.
     */
    public final String url;
    public final ProgressImageLoader loader;

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Forget the url's entries and show the image view again
        String imageUrl = this.url;
        ProgressAppGlideModule.CacheHolder cacheHolder = ProgressAppGlideModule.CacheHolder.placeholder;

        ((HashMap)ProgressAppGlideModule.CacheHolder.objects).remove(imageUrl);
        ((HashMap)ProgressAppGlideModule.CacheHolder.timestamps).remove(imageUrl);

        // Visibility is switched only when both views exist; a loader without a progress bar
        // leaves the views untouched.
        if (null != loader.progressBar && null != loader.imageView) {
            loader.progressBar.setVisibility(View.GONE);
            loader.imageView.setVisibility(View.VISIBLE);
        }

        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        String imageUrl = url;
        ProgressAppGlideModule.CacheHolder cacheHolder = ProgressAppGlideModule.CacheHolder.placeholder;
        ((HashMap)ProgressAppGlideModule.CacheHolder.objects).remove(imageUrl);
        ((HashMap)ProgressAppGlideModule.CacheHolder.timestamps).remove(imageUrl);


        if (null != loader.progressBar && null != loader.imageView) {
            loader.progressBar.setVisibility(View.GONE);
            loader.imageView.setVisibility(View.VISIBLE);
        }

        return false;
    }

    public GlideProgressListener(String url, ProgressImageLoader loader) {
        this.url = url;
        this.loader = loader;
    }
}
