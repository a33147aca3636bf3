package app.listeners;

/**
 * A screen that downloads and crops a picked background: BGImageActivity, called by the category
 * list (CategoryListFragment) with the picked image's address.
 */
public interface BackgroundDownloadListener {
    void onDownloadRequested(int width, int height, String image, String extra);
}
