package app.poster;

/**
 * Told by EndlessScrollListener which page to load next.
 */
public interface OnLoadMoreListener {
    void onLoadMore(int page);
}
