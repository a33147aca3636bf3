package app.editor;

import android.widget.ProgressBar;

import java.io.File;

import download.DownloadResultListener;
import network.DownloadError;

/*
 * Compile-only placeholder for app.editor.DownloadCallback: the first-commit file app/editor/DownloadCallback.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class DownloadCallback implements DownloadResultListener {
    public DownloadCallback(GalleryAdapter owner, ProgressBar progressBar, File downloadFile) {
    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onDownloadError(DownloadError error) {
    }
}
