package app.binding;

import android.view.View;

/** The sticker category tab's views (fragment_list): root and its four-column grid. */
public final class FragmentListBinding {
    public final View root;
    public final View recyclerView;

    public FragmentListBinding(View root, View recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
