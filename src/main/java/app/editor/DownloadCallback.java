/*
 * Receives the result of a gallery image download for GalleryAdapter. Either outcome sets the
 * owner's done flag and hides the progress bar. On success the saved file is added to the editor
 * as an image sticker, and on failure a short network-error toast is shown.
 */
package app.editor;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import download.DownloadResultListener;

import network.DownloadError;

import java.io.File;
import java.util.Objects;

public final class DownloadCallback implements DownloadResultListener {

    public final GalleryAdapter owner;
    public final ProgressBar progressBar;
    public final File DownloadFile;

    @Override
    public void onDownloadComplete() {
        this.owner.done = true;
        this.progressBar.setVisibility(8);
        // The sticker is added only if the file is present on disk and its path is non-empty;
        // owner.activity must be a CreateLogoActivity or the cast fails.
        if (this.DownloadFile.exists()) {
            String path = this.DownloadFile.getPath();
            CreateLogoActivity activity = (CreateLogoActivity) this.owner.activity;
            Objects.requireNonNull(activity);
            if (!"".equals(path)) {
                activity.addImageSticker(path);
            }
        }
    }

    @Override
    public void onDownloadError(DownloadError aNError) {
        this.owner.done = true;
        this.progressBar.setVisibility(8);
        Toast.makeText(this.owner.activity, "Network Error", Toast.LENGTH_SHORT).show();
    }

    public DownloadCallback(GalleryAdapter owner, ProgressBar progressBar, File downloadFile) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.DownloadFile = downloadFile;
    }
}
