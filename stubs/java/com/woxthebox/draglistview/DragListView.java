package com.woxthebox.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the drag list library's DragListView (com.woxthebox.draglistview, not served): a
 * vertical RecyclerView whose rows are dragged by their handle. While a row is dragged the list
 * takes the touch; the row moves in the adapter's list to the row under the finger, and on the
 * drop the listener hears the start and end rows.
 */
public class DragListView extends FrameLayout {

    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragEnded(int fromPosition, int toPosition);
    }

    public abstract static class DragListListenerAdapter implements DragListListener {
        @Override
        public void onItemDragStarted(int position) {
        }

        @Override
        public void onItemDragEnded(int fromPosition, int toPosition) {
        }
    }

    private final RecyclerView recyclerView;
    private DragListListener listener;
    private int dragFrom = -1;
    private int dragAt = -1;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(DragItemAdapter<?, ?> adapter, boolean hasFixedItemSize) {
        recyclerView.setHasFixedSize(hasFixedItemSize);
        adapter.dragListView = this;
        recyclerView.setAdapter(adapter);
    }

    public void setDragListListener(DragListListener listener) {
        this.listener = listener;
    }

    /** Rows here only move up and down, so a list never drags sideways. */
    public void setCanDragHorizontally(boolean canDragHorizontally) {
    }

    /** A row's handle was pressed: the row is dragged until the finger lifts. */
    void startDrag(View itemView) {
        int position = recyclerView.getChildAdapterPosition(itemView);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        dragFrom = position;
        dragAt = position;
        if (listener != null) {
            listener.onItemDragStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragFrom == -1) {
            return false;
        }
        drag(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragFrom == -1) {
            return super.onTouchEvent(event);
        }
        drag(event);
        return true;
    }

    /** While a row is dragged: it follows the finger over the rows; the lift ends the drag. */
    private void drag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View under = recyclerView.findChildViewUnder(event.getX() - recyclerView.getLeft(), event.getY() - recyclerView.getTop());
                int to = under == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(under);
                if (to != RecyclerView.NO_POSITION && to != dragAt) {
                    DragItemAdapter<?, ?> adapter = (DragItemAdapter<?, ?>) recyclerView.getAdapter();
                    moveItem(adapter.mItemList, dragAt, to);
                    adapter.notifyItemMoved(dragAt, to);
                    dragAt = to;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int from = dragFrom;
                dragFrom = -1;
                if (listener != null) {
                    listener.onItemDragEnded(from, dragAt);
                }
                break;
            default:
                break;
        }
    }

    private static <T> void moveItem(List<T> list, int from, int to) {
        list.add(to, list.remove(from));
    }
}
