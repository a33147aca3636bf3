package app.editor;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.SelectionCallback;

/*
 * Compile-only placeholder for app.editor.ColorPickerAdapter: the first-commit file app/editor/ColorPickerAdapter.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition;
    public SelectionCallback colorListener;
    public ArrayList<Integer> colorArray;
}
