package app.listener;

/** Called by a list's EndlessScrollListener when the user scrolls near its end. */
public interface LoadMoreListener {
    void onDelayElapsed();
}
