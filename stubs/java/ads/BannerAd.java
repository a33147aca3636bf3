package ads;

import android.content.Context;

/*
 * Compile-only placeholder for ads.BannerAd: the first-commit file ads/BannerAd.kt is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class BannerAd {
    public Context context;
}
