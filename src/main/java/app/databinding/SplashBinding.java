package app.databinding;

import android.view.View;

/**
 * View binding of progress_dialog_view (ProgressDialogHelper): the root, its card, spinner,
 * title and inner layout.
 */
public final class SplashBinding {
    public final Object rootView;
    public final Object root;
    public final Object cpCardview;
    public final Object cpPbar;
    public final Object cpTitle;
    public final Object cpView;

    public SplashBinding(View rootView, View root, View cpCardview, View cpPbar, View cpTitle, View cpView) {
        this.rootView = rootView;
        this.root = root;
        this.cpCardview = cpCardview;
        this.cpPbar = cpPbar;
        this.cpTitle = cpTitle;
        this.cpView = cpView;
    }
}
