package com.woxthebox.draglistview;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the drag list library's DragItemAdapter (com.woxthebox.draglistview, not served):
 * a RecyclerView adapter over mItemList whose rows have a stable id and a drag handle.
 */
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mItemList;
    DragListView dragListView;

    public abstract long getUniqueItemId(int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.adapter = this;
    }

    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return mItemList == null ? 0 : mItemList.size();
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        DragItemAdapter<?, ?> adapter;

        /** handleResId is the drag handle's id; dragOnLongPress makes a long press start the drag, else a touch. */
        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            if (handle != null) {
                if (dragOnLongPress) {
                    handle.setOnLongClickListener(v -> startDrag());
                } else {
                    handle.setOnTouchListener((v, event) -> event.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag());
                }
            }
            itemView.setOnClickListener(this::onItemClicked);
            itemView.setOnLongClickListener(this::onItemLongClicked);
        }

        private boolean startDrag() {
            if (adapter == null || adapter.dragListView == null) {
                return false;
            }
            adapter.dragListView.startDrag(itemView);
            return true;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
