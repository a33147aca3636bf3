package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The screen's custom ad place and the interstitial shown before the next screen. With no ad
 * loaded, the next screen starts at once.
 */
public class AdViewHolder {
    public final Activity context;
    public final FrameLayout adContainer;
    public boolean enabled;

    public AdViewHolder(Activity context, FrameLayout adContainer) {
        this.context = context;
        this.adContainer = adContainer;
    }

    /** Shows the ad place while ads are enabled, else hides it. */
    public void adContainerVisible() {
        adContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void launch(Intent intent) {
        context.startActivity(intent);
    }

    public void showAdAndStart(Intent intent) {
        launch(intent);
    }
}
