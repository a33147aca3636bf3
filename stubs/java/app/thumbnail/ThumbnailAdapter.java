package app.thumbnail;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import java.util.ArrayList;

import app.listener.PositionCallback;
import app.model.TemplateInfo;

/*
 * Compile-only placeholder for app.thumbnail.ThumbnailAdapter: the first-commit file app/thumbnail/ThumbnailAdapter.kt is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public PositionCallback itemClickListener;
    public ArrayList<TemplateInfo> templateList;
}
