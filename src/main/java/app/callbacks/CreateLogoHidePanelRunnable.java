/*
 * Hides the create-logo layer panel (View.GONE) and shows the layer button again, through one
 * shared instance.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class CreateLogoHidePanelRunnable implements Runnable {
    public static final CreateLogoHidePanelRunnable instance = new CreateLogoHidePanelRunnable();

    @Override
    public final void run() {
        CreateLogoActivity.getLayerPanel().setVisibility(8);
        CreateLogoActivity.getLayerButton().setVisibility(View.VISIBLE);
    }
}
