/*
 * Glide request listener that ends progress display for one URL: whether the load succeeds or
 * fails, it drops the URL from the two ProgressAppGlideModule.CacheHolder maps and, when both
 * views in its ThumbnailProgressHolder exist, hides the progress bar and shows the image. Both
 * callbacks return false, so Glide still delivers the resource or the error to the target as
 * usual.
 */
package app.util2;

import android.graphics.drawable.Drawable;

import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule;
import com.bumptech.glide.load.DataSource;

import intrinsics.KotlinIntrinsics;

import java.util.HashMap;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideLoadProgressListener implements RequestListener {
    public final ThumbnailProgressHolder holder;
    public final String url;

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast assumes a Drawable request; the check calls throw if Glide passes a null model,
        // target or data source.
        Drawable drawable = (Drawable) resource;
        KotlinIntrinsics.checkParameterNotNull(model, "model");
        KotlinIntrinsics.checkParameterNotNull(target, "target");
        KotlinIntrinsics.checkParameterNotNull(dataSource, "dataSource");
        // stop tracking progress for this url
        ((HashMap) ProgressAppGlideModule.CacheHolder.objects).remove(this.url);
        ((HashMap) ProgressAppGlideModule.CacheHolder.timestamps).remove(this.url);
        if (this.holder.progressBar != null && this.holder.imageView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.holder.progressBar.setVisibility(8);
            this.holder.imageView.setVisibility(0);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        KotlinIntrinsics.checkParameterNotNull(model, "model");
        KotlinIntrinsics.checkParameterNotNull(target, "target");
        ((HashMap) ProgressAppGlideModule.CacheHolder.objects).remove(this.url);
        ((HashMap) ProgressAppGlideModule.CacheHolder.timestamps).remove(this.url);
        if (this.holder.progressBar != null && this.holder.imageView != null) {
            this.holder.progressBar.setVisibility(8);
            this.holder.imageView.setVisibility(0);
        }
        return false;
    }

    public GlideLoadProgressListener(String url, ThumbnailProgressHolder holder) {
        this.url = url;
        this.holder = holder;
    }
}
