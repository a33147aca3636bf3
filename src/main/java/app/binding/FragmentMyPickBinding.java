package app.binding;

import android.view.View;

/** The "my pick" tab's views (fragment_my_pick): root, the cut-out button and the image button. */
public final class FragmentMyPickBinding {
    public final View root;
    public final View cutView;
    public final View imageView;

    public FragmentMyPickBinding(View root, View cutView, View imageView) {
        this.root = root;
        this.cutView = cutView;
        this.imageView = imageView;
    }
}
