/*
 * Holds the views of one screen as plain View references handed in by the caller. The constructor
 * does no lookup and no check, so a null argument simply stays null in its field. Each field is
 * final and set once, from the argument in the same position.
 */
package databinding;

import android.view.View;

/**
 * The views of activity_background_for_edit (BackgroundForEditActivity), in the order of its
 * lookups; progressBar and recyclerView are the names its data observer gives main_progress and
 * the category list.
 */
public final class ActivityBackgroundForEditBinding {
    public final View root;
    public final View btnBack;
    public final View btnColor;
    public final View btnColorPicker;
    public final View btnGallery;
    public final View btnGalleryPicker;
    public final View btnTake;
    public final View btnTakePicture;
    public final View frameLayoutCustomAd;
    public final View ivUnsplash;
    public final View llTop;
    public final View progressBar;
    public final View rlAd;
    public final View recyclerView;
    public final View rvImageList;
    public final View toolbar;
    public final View topLayout;
    public final View txtTitle;

    /**
     * Arguments are positional and untyped, so a caller must pass them in exactly this order.
     * mainProgress and rvCategoryName fill progressBar and recyclerView.
     */
    public ActivityBackgroundForEditBinding(View root, View btnBack, View btnColor, View btnColorPicker, View btnGallery,
            View btnGalleryPicker, View btnTake, View btnTakePicture, View frameLayoutCustomAd, View ivUnsplash,
            View llTop, View mainProgress, View rlAd, View rvCategoryName, View rvImageList, View toolbar,
            View topLayout, View txtTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnColor = btnColor;
        this.btnColorPicker = btnColorPicker;
        this.btnGallery = btnGallery;
        this.btnGalleryPicker = btnGalleryPicker;
        this.btnTake = btnTake;
        this.btnTakePicture = btnTakePicture;
        this.frameLayoutCustomAd = frameLayoutCustomAd;
        this.ivUnsplash = ivUnsplash;
        this.llTop = llTop;
        this.progressBar = mainProgress;
        this.rlAd = rlAd;
        this.recyclerView = rvCategoryName;
        this.rvImageList = rvImageList;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.txtTitle = txtTitle;
    }
}
