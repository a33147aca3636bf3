package androidx.fragment.app;

import android.view.View;

/** The "my pick" tab's views (fragment_my_pick): root, the cut-out button and the image button. */
public final class i0_2 {
    public final View r;
    public final View s;
    public final View t;

    public i0_2(View root, View cutView, View imageView) {
        this.r = root;
        this.s = cutView;
        this.t = imageView;
    }
}
