/*
 * Watches a RecyclerView's downward scrolling and calls a LoadMoreListener once the last visible
 * item comes within visibleThreshold positions of the end of the list. onScrolled reads the item
 * count and the last visible position from the stored layout manager, handling staggered, grid and
 * linear managers. When it fires it sets isLoading, so later scroll events skip the check while
 * that flag stays true. setOnLoadMoreListener must be called first for a trigger to reach anyone.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listener.LoadMoreListener;

import intrinsics.KotlinIntrinsics;
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int totalItemCount;
    public int lastVisibleItem;
    public boolean isLoading;
    public int visibleThreshold;

    public RecyclerView.LayoutManager layoutManager;
    public LoadMoreListener loadMoreListener;

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.visibleThreshold = 5;
        KotlinIntrinsics.checkNotNullParameter(gridLayoutManager, "layoutManager");
        this.layoutManager = gridLayoutManager;
        // The threshold is 5 times the span count, so with 2 spans it becomes 10.
        this.visibleThreshold *= gridLayoutManager.getSpanCount();
    }

    /**
     * The linear variant keeps the plain threshold of 5, because there is no span count to scale
     * it by.
     */
    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.visibleThreshold = 5;
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolling or no vertical movement never triggers a load.
        if (dy <= 0) {
            return;
        }
        this.totalItemCount = this.layoutManager.getItemCount();
        RecyclerView.LayoutManager manager = this.layoutManager;
        if (manager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the loop keeps the largest,
            // so {12, 14} gives 14.
            int[] positions = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int length = positions.length;
            int maxPosition = 0;
            for (int index = 0; index < length; index++) {
                if (index == 0) {
                    maxPosition = positions[index];
                } else if (positions[index] > maxPosition) {
                    maxPosition = positions[index];
                }
            }
            this.lastVisibleItem = maxPosition;
        } else {
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
                this.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            } else if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                this.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        }
        if (!this.isLoading) {
            boolean z = true;
            // With 2 spans the threshold is 10, so 16 items with last visible item 6 gives 16 <=
            // 16 and fires. Last visible item 5 gives 16 > 15 and does not fire.
            if (this.totalItemCount <= this.lastVisibleItem + this.visibleThreshold) {
                LoadMoreListener loadMoreListener = this.loadMoreListener;
                if (loadMoreListener != null) {
                    loadMoreListener.onDelayElapsed();
                }
            } else {
                z = false;
            }
            // isLoading becomes true whenever the condition held, even if no listener was set, and
            // nothing in this class sets it back to false.
            this.isLoading = z;
        }
    }

    public final void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
