/*
 * Reports the outcome of one file download back to its BackgroundAdapter. Either way it sets the
 * adapter's canDownload flag back to true and hides the row's progress bar. On success it starts
 * the crop for the file if the file exists on disk; on failure it shows a Network Error toast.
 */
package app.renlaria.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import download.DownloadResultListener;

import network.DownloadError;

import intrinsics.KotlinIntrinsics;
import java.io.File;

public final class DownloadCallback implements DownloadResultListener {

    public final File file;
    public final ProgressBar progressBar;

    @Override
    public void onDownloadComplete() {
        this.adapter.canDownload = true;
        this.progressBar.setVisibility(View.GONE);
        // A completed download with no file on disk ends without any message.
        if (this.file.exists()) {
            this.adapter.startCrop(this.file.getPath());
        }
    }

    @Override
    public void onDownloadError(@NonNull DownloadError anError) {
        KotlinIntrinsics.checkNotNullParameter(anError, "anError");
        this.adapter.canDownload = true;
        this.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.adapter.context, "Network Error", Toast.LENGTH_SHORT).show();
    }

    public DownloadCallback(BackgroundAdapter adapter, ProgressBar progressBar, File file) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.file = file;
    }

    public final BackgroundAdapter adapter;
}
