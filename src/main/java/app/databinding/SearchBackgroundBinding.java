package app.databinding;

import android.view.View;

/** Skeleton of the background search screen's binding (helper "picker" writes it). */
public final class SearchBackgroundBinding {
    public View progressBar;
    public View loading;
    public View message;
}
