package app.renlaria.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule;
import com.bumptech.glide.Glide;

import options.LoadOptionsFactory;

import request.ImageRequestOptions;

import java.util.HashMap;

/**
 * Shows an optional progress bar while Glide loads a url into one ImageView.
 */
public final class ProgressImageLoader {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public final void loadImage(String url, ImageRequestOptions requestOptions) {
        // A null url or null options does nothing, and the progress bar keeps its current
        // visibility.
        if (url != null && requestOptions != null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            Object listener = new Object() {
            };
            // Register a listener for this url before loading it
            ProgressAppGlideModule.CacheHolder cacheHolder = ProgressAppGlideModule.CacheHolder.placeholder;
            ((HashMap)ProgressAppGlideModule.CacheHolder.objects).put(url, listener);

            Glide.with(imageView.getContext()).e().M(url).a(requestOptions).Q(LoadOptionsFactory.create()).P(0.01F).L(new GlideProgressListener(url, this)).K(this.imageView);
        }
    }

    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
