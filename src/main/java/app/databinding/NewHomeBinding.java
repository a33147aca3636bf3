package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;

/**
 * The home screen's views (activity_new_home): the category chips (recyclerView), the content list
 * (contentRecycler: the home feed or one category's posters), the loading and error states, and
 * the overlay that holds a category's full poster list.
 */
public final class NewHomeBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final RecyclerView contentRecycler;
    public final ProgressBar loadingView;
    public final ProgressBar progressBar;
    public final LinearLayout shimmerView;
    public final TextView contentView;
    public final TextView errorView;
    public final View overlayView;
    public final FrameLayout overlayLayout;

    private NewHomeBinding(RelativeLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        contentRecycler = root.findViewById(R.id.contentRecycler);
        loadingView = root.findViewById(R.id.loadingView);
        progressBar = root.findViewById(R.id.progressBar);
        shimmerView = root.findViewById(R.id.shimmerView);
        contentView = root.findViewById(R.id.contentView);
        errorView = root.findViewById(R.id.errorView);
        overlayView = root.findViewById(R.id.overlayView);
        overlayLayout = root.findViewById(R.id.overlayLayout);
    }

    public static NewHomeBinding inflate(LayoutInflater inflater) {
        return new NewHomeBinding((RelativeLayout) inflater.inflate(R.layout.activity_new_home, null, false));
    }
}
