/*
 * Ends a shape download started from CategoryShapeAdapter by resetting the adapter's shared
 * canDownload flag and hiding the row's progress bar. It then either shows a network error toast
 * or, on success, passes the downloaded file's path to the activity's loadMask.
 */
package app.jaltalin;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import network.DownloadError;

import download.DownloadResultListener;

import java.io.File;

public class CategoryDownloadListener implements DownloadResultListener {
    public final CategoryShapeAdapter adapter;
    public final ProgressBar progress;
    public final File file;

    public CategoryDownloadListener(CategoryShapeAdapter adapt, ProgressBar prog, File f) {
        adapter = adapt;
        progress = prog;
        file = f;
    }

    @Override
    public void onDownloadError(DownloadError e) {
        // Setting canDownload again lets the next tap start a new download after a failed one.
        adapter.canDownload = true;
        progress.setVisibility(View.GONE);
        Toast.makeText(adapter.context, "Network Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadComplete() {
        adapter.canDownload = true;
        progress.setVisibility(View.GONE);
        // The path is loaded only if the file is actually on disk, and adapter.context must be an
        // ObCShapeMainActivity for the cast to work.
        if (file.exists())
            ((ObCShapeMainActivity) adapter.context).loadMask(file.getPath());

    }
}
