package app.renlaria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import java.util.ArrayList;

import app.model.ThumbBackground;

/*
 * Compile-only placeholder for app.renlaria.adapter.CategoryAdapter: the first-commit file app/renlaria/adapter/CategoryAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition;
    public int type;
    public Activity context;
    public ArrayList<ThumbBackground> items;
}
