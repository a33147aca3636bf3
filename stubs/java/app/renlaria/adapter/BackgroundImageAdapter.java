package app.renlaria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

/*
 * Compile-only placeholder for app.renlaria.adapter.BackgroundImageAdapter: the first-commit file app/renlaria/adapter/BackgroundImageAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class BackgroundImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickListener itemClickListener;
}
