package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/*
 * Compile-only placeholder for ads.NativeAdLoader: the first-commit file ads/NativeAdLoader.kt is outside the build until its issue joins it (ad rows stay empty until then). It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class NativeAdLoader {
    public NativeAdLoader(Activity activity, FrameLayout frame, String tag) {
    }
}
