/*
 * A shared Runnable that hides CreateLogoActivity's layer panel and shows its layer button through
 * static accessors; because it changes views, it must run on the UI thread.
 */
package app.gallery;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class LogoVisibilityRunnable implements Runnable {
    public static final LogoVisibilityRunnable instance = new LogoVisibilityRunnable();

    @Override
    public final void run() {
        int initialIndex = LayerListFragment.INITIAL_INDEX;
        CreateLogoActivity.getLayerPanel().setVisibility(View.GONE);
        CreateLogoActivity.getLayerButton().setVisibility(View.VISIBLE);
    }
}
