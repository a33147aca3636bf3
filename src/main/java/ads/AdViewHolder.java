package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Skeleton of the ad shown before a screen opens or a picked result goes back (helper "ads" writes
 * it): with no ad, the intent is started at once, or, in result mode (enabled), set as this
 * screen's result and the screen finishes.
 */
public final class AdViewHolder {
    public final Activity context;
    public final FrameLayout container;
    public boolean isResultMode;
    public boolean enabled;

    public AdViewHolder(Activity context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    public void loadAd() {
    }

    public void load() {
        loadAd();
    }

    public void showInterstitial(Intent intent) {
        if (isResultMode || enabled) {
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        } else {
            context.startActivity(intent);
        }
    }

    public void dismiss() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void hide() {
        dismiss();
    }
}
