package app.editor;

import android.content.Context;
import android.widget.ProgressBar;

/*
 * Compile-only placeholder for app.editor.GalleryAdapter: the first-commit file app/editor/GalleryAdapter.kt is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class GalleryAdapter {
    public Context mContext;
    public boolean canLoad;

    public static String fileNameFromUrl(String url) {
        return url;
    }

    public final class ThumbViewHolder {
        public ProgressBar progressBar;
    }
}
