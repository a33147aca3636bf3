package styling;

import android.view.View;

/** Stand-in for the tooltip library's view target (not served): the view a tip points at. */
public class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }
}
