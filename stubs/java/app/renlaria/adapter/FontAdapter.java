package app.renlaria.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;

import java.util.ArrayList;

import app.listener.QuadCallback;

/*
 * Compile-only placeholder for app.renlaria.adapter.FontAdapter: the first-commit file app/renlaria/adapter/FontAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition;
    public QuadCallback itemActionListener;
    public ArrayList<String> arrayList;
    public Activity context;
}
