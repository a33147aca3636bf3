/*
 * Shared Runnable that collapses the editor's layer panel: it hides the panel, shows the layer
 * button and resets the button's image; it holds no state, so one INSTANCE serves every post.
 */
package app.editor;

import android.view.View;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class LayerButtonUpdater implements Runnable {
    public static final LayerButtonUpdater INSTANCE = new LayerButtonUpdater();

    @Override
    public final void run() {
        CreateLogoActivity.getLayerPanel().setVisibility(View.GONE);
        CreateLogoActivity.getLayerButton().setVisibility(View.VISIBLE);
        CreateLogoActivity.getLayerButton().setImageResource(R.drawable.layer_bt_bg);
    }
}
