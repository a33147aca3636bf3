package app.poster;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageModel;

/*
 * Compile-only placeholder for app.poster.PosterAdapter: the first-commit file app/poster/PosterAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PairCallback<Integer, ImageModel> itemClickListener;
}
