/*
 * Finds the three child views of the works layout once, by id, through ViewFinder, and keeps them
 * in final fields. inflate builds the layout and passes it to bind. bind throws
 * NullPointerException naming the layout if any of the three is absent, so an existing binding
 * always has all of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium;

import views.ViewFinder;

/**
 * View binding of activity_work_design, the list screen of the user's works (saved designs and
 * saved pictures).
 */
public final class WorkDesignBinding {
    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CustomeTextViewMedium emptyText;

    private WorkDesignBinding(RelativeLayout rootView, ProgressBar progressBar, RecyclerView recyclerView,
            CustomeTextViewMedium emptyText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WorkDesignBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so getRoot() still has to be attached, for example through
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_work_design, null, false));
    }

    public static WorkDesignBinding bind(View rootView) {
        ProgressBar progressBar = ViewFinder.findChildViewById(rootView, R.id.progressBar);
        RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.recyclerView);
        CustomeTextViewMedium emptyText = ViewFinder.findChildViewById(rootView, R.id.emptyText);
        // Checked together, so a missing view fails here with one message instead of later at
        // first use.
        if (progressBar == null || recyclerView == null || emptyText == null) {
            throw new NullPointerException("Missing required view in activity_work_design");
        }
        // The cast fails unless the layout's root is a RelativeLayout.
        return new WorkDesignBinding((RelativeLayout) rootView, progressBar, recyclerView, emptyText);
    }
}
