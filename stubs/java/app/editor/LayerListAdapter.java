package app.editor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ImageView;

/*
 * Compile-only placeholder for app.editor.LayerListAdapter: the first-commit file app/editor/LayerListAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class LayerListAdapter {
    public Activity activity;
    public Activity context;
    public int introShown;
    public Prefs prefsHelper;

    public static final class Prefs {
        public SharedPreferences prefs;
    }

    public final class LayerViewHolder {
        public ImageView lockButton;
    }
}
