/*
 * Requests the next page of items when a downward scroll brings the last visible row near the end
 * of the list. On each downward scroll it reads the item count and the last visible position from
 * the layout manager. Unless a load is already pending, it then bumps the page number, calls
 * onLoadMore and marks loading. This class sets loading to true but never clears it, so no further
 * page is requested until other code resets it. The listener must also be assigned from outside,
 * because the constructor leaves it unset.
 */
package app.poster;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import f7.o6_2;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts at 0, so the first request asks for page 1.
     */
    public int currentPage;
    public OnLoadMoreListener listener;
    public boolean loading;
    public int lastVisiblePosition;
    public RecyclerView.LayoutManager layoutManager;
    public int totalItemCount;
    public final int visibleThreshold;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        this.totalItemCount = this.layoutManager.getItemCount();
        if (this.layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) this.layoutManager).findLastVisibleItemPositions(null);
            int length = positions.length;
            // An empty positions array leaves the result at 0.
            int maxPosition = 0;
            // Take the largest position reported across all spans.
            for (int index = 0; index < length; index++) {
                if (index == 0) {
                    maxPosition = positions[index];
                } else if (positions[index] > maxPosition) {
                    maxPosition = positions[index];
                }
            }
            this.lastVisiblePosition = maxPosition;
        } else if (this.layoutManager instanceof GridLayoutManager) {
            this.lastVisiblePosition = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else if (this.layoutManager instanceof LinearLayoutManager) {
            this.lastVisiblePosition = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        }
        // With threshold 5 and 40 items, last position 34 returns early (40 > 39), while 35
        // triggers a load (40 > 40 is false).
        if (this.loading || this.totalItemCount > this.lastVisiblePosition + this.visibleThreshold) {
            return;
        }
        this.currentPage++;
        OnLoadMoreListener onLoadMoreListener = this.listener;
        o6_2.c(onLoadMoreListener);
        onLoadMoreListener.onLoadMore(this.currentPage);
        this.loading = true;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.visibleThreshold = 5;
        this.layoutManager = layoutManager;
    }
}
