/*
 * Pairs a thumbnail's image view with its loading progress bar; GlideLoadProgressListener hides
 * the bar and shows the image when loading ends.
 */
package app.util2;

import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ThumbnailProgressHolder {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ThumbnailProgressHolder(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
