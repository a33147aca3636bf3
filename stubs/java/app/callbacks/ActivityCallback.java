package app.callbacks;

import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

/*
 * Compile-only placeholder for app/callbacks/ActivityCallback.java, which is outside the build until
 * the hubs join it: it holds only callbackType 4 (the Unsplash picker's loading observer), as
 * written there. Delete this file when the real class joins the build.
 */
public final class ActivityCallback implements androidx.lifecycle.Observer {
    public final int callbackType;

    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UnsplashPickerActivity.q((UnsplashPickerActivity) this.target, (Boolean) obj);
    }

    public ActivityCallback(UnsplashPickerActivity unsplashPickerActivity) {
        this.callbackType = 4;
        this.target = unsplashPickerActivity;
    }
}
