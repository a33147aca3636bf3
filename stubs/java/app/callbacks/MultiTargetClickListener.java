package app.callbacks;

import android.view.View;

import com.elnofen.pickerandroid.photopicker.presentation.PhotoShowActivity;

/*
 * Compile-only placeholder for app/callbacks/MultiTargetClickListener.java, which is outside the
 * build until its other screens join it: it holds only kind 2 (the full-size photo's tap), as
 * written there. Delete this file when the real class joins the build.
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    // Constructor for PhotoShowActivity
    public MultiTargetClickListener(PhotoShowActivity photoShowActivity) {
        this.kind=2;
        this.target = photoShowActivity;
    }

    // OnClick callback
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoShowActivity photoShowActivity = (PhotoShowActivity) target;
        // The clicked view is passed on unchanged.
        PhotoShowActivity.h(photoShowActivity, view);
    }
}
