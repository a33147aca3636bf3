/*
 * Two constructors fill different fields of one class. The public one stores progress-dialog views
 * its caller already found; the private one, reached through inflate, looks up the splash layout's
 * five sections by id. Fields a path does not set stay null, so each user reads only the group its
 * constructor filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.app.renlaria.thumbnailmaker.R;

/**
 * The splash screen's views (activity_splash) and, under the same name, the progress dialog's
 * (progress_dialog_view, built by ProgressDialogHelper).
 */
public final class SplashBinding {
    public final View root;
    public View cpCardview;
    public View cpPbar;
    public View cpTitle;
    public View cpView;
    public View startLayout;
    public View nextLayout;
    public View progressLayout;
    public View errorLayout;
    public View loadingLayout;

    public SplashBinding(View root, View rootLayout, View cpCardview, View cpPbar, View cpTitle, View cpView) {
        this.root = root;
        this.cpCardview = cpCardview;
        this.cpPbar = cpPbar;
        this.cpTitle = cpTitle;
        this.cpView = cpView;
    }

    private SplashBinding(View root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout; no check follows, so a
        // missing section shows up as a null field.
        startLayout = root.findViewById(R.id.startLayout);
        nextLayout = root.findViewById(R.id.nextLayout);
        progressLayout = root.findViewById(R.id.progressLayout);
        errorLayout = root.findViewById(R.id.errorLayout);
        loadingLayout = root.findViewById(R.id.loadingLayout);
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        return new SplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }
}
