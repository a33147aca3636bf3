/*
 * Loads an image url into an ImageView with Glide while showing a progress bar. Before the request
 * starts, it stores an empty object under the url in ProgressAppGlideModule.CacheHolder.objects.
 * GlideProgressListener then removes that entry and swaps the bar for the image when the request
 * succeeds or fails.
 */
package app.renlaria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public final class ProgressImageLoader {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public final void loadImage(String url, RequestOptions requestOptions) {
        // A null url or null options skips the load entirely and leaves both views as they are.
        if (url != null && requestOptions != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            Object listener = new Object() {
            };
            // Register a listener for this url before loading it
            ProgressAppGlideModule.CacheHolder cacheHolder = ProgressAppGlideModule.CacheHolder.placeholder;
            ((HashMap)ProgressAppGlideModule.CacheHolder.objects).put(url, listener);

            // thumbnail(0.01F) first shows a copy at 1% of full size, then cross-fades to the full
            // image.
            Glide.with(imageView.getContext()).asDrawable().load(url).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.01F).listener(new GlideProgressListener(url, this)).into(this.imageView);
        }
    }

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
