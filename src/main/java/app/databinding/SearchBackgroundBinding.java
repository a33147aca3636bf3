/*
 * Inflates the search screen's layout and resolves its six required child views once, failing at
 * once if any is absent, so callers use every field without null checks. The private constructor
 * only stores what inflate found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;

import views.ViewFinder;

/**
 * The views of activity_search_background (SearchBackgroundActivity): the back button, the query
 * as title, the result grid, the first page's progress bar, the next pages' loading row and the
 * message shown when nothing is found.
 */
public final class SearchBackgroundBinding {
    public final RelativeLayout root;
    public final ImageView btnBack;
    public final TextView txtTitle;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final View loading;
    public final CustomeTextViewMedium message;

    private SearchBackgroundBinding(RelativeLayout root, ImageView btnBack, TextView txtTitle,
            RecyclerView recyclerView, ProgressBar progressBar, View loading, CustomeTextViewMedium message) {
        this.root = root;
        this.btnBack = btnBack;
        this.txtTitle = txtTitle;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.loading = loading;
        this.message = message;
    }

    public static SearchBackgroundBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must place root on screen itself, e.g.
        // as the activity's content view.
        View root = inflater.inflate(R.layout.activity_search_background, null, false);
        // Each id's index here is the index its view takes in views, and the return statement
        // casts by that index, so both lists must change together.
        int[] ids = {R.id.btn_back, R.id.txtTitle, R.id.rv_search, R.id.progress_bar, R.id.loading, R.id.txt_message};
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = ViewFinder.findChildViewById(root, ids[index]);
            if (views[index] == null) {
                // getResourceName turns the numeric id into a name of the form package:id/entry,
                // so the message says which view is missing.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[index]));
            }
        }
        return new SearchBackgroundBinding((RelativeLayout) root, (ImageView) views[0], (TextView) views[1],
                (RecyclerView) views[2], (ProgressBar) views[3], views[4], (CustomeTextViewMedium) views[5]);
    }
}
