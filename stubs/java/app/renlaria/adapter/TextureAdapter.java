package app.renlaria.adapter;

import androidx.recyclerview.widget.RecyclerView;

/*
 * Compile-only placeholder for app.renlaria.adapter.TextureAdapter: the first-commit file app/renlaria/adapter/TextureAdapter.kt is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class TextureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition;
}
