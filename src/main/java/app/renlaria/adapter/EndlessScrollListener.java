/*
 * Starts the next page load for a RecyclerView laid out by a LinearLayoutManager. On every scroll
 * event it checks whether the last loaded item is on screen, and calls loadMore only when the
 * subclass reports it is neither loading nor on the last page and at least getThreshold items
 * exist.
 */
package app.renlaria.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int intX, int intY) {
        int visibleItemCount = this.layoutManager.getChildCount();
        int totalItemCount = this.layoutManager.getItemCount();
        // findFirstVisibleItemPosition returns -1 when no item is laid out, so the firstItem >= 0
        // check below skips that case.
        int firstItem = this.layoutManager.findFirstVisibleItemPosition();
        // Load the next page once the end of the loaded items comes into view
        if (!this.isLastPage() && !this.isLoading() && (visibleItemCount + firstItem) >= totalItemCount && firstItem >= 0 && totalItemCount >= this.getThreshold()) {
            this.loadMore();
        }

    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void loadMore();

    public abstract int getThreshold();

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        super();

        this.layoutManager = layoutManager;
    }
}
