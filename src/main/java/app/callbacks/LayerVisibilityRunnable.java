/*
 * Restores the create-logo layer controls: it hides the panel (View.GONE), shows the layer button
 * (View.VISIBLE) and sets the button image to layer_bt_bg. Both modes, and so both shared
 * instances, run these same three steps.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class LayerVisibilityRunnable implements Runnable {
    public static final LayerVisibilityRunnable instanceShow = new LayerVisibilityRunnable(0);
    public static final LayerVisibilityRunnable instanceHide = new LayerVisibilityRunnable(1);
    /**
     * Picks the switch branch; 0 and any other value currently give identical results.
     */
    public final int mode;

    public LayerVisibilityRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CreateLogoActivity.getLayerPanel().setVisibility(8);
                CreateLogoActivity.getLayerButton().setVisibility(0);
                CreateLogoActivity.getLayerButton().setImageResource(R.drawable.layer_bt_bg);
                break;
            default:
                CreateLogoActivity.getLayerPanel().setVisibility(8);
                CreateLogoActivity.getLayerButton().setVisibility(0);
                CreateLogoActivity.getLayerButton().setImageResource(R.drawable.layer_bt_bg);
                break;
        }
    }
}
