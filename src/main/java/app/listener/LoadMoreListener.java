package app.listener;

/** Told when a paged list is scrolled near its end and should load its next page. */
public interface LoadMoreListener {
    void onDelayElapsed();
}
