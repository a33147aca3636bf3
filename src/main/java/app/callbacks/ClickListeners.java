/*
 * Click handler with two behaviours chosen by mode, each exposed as a shared instance. Mode 0
 * switches the shared preview holder to its first layer and a 1280 by 720 size. It first sets a
 * label-plus-size string as the aspect ratio, then sets "16:9". Any other mode slides the logo
 * layer panel out to the left over 200 ms. After the same delay it posts LogoVisibilityRunnable on
 * the main thread, so the visibility change follows the animation.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.gallery.LayerListFragment;
import app.gallery.LogoVisibilityRunnable;
import app.model.PreviewViews;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

public final class ClickListeners implements View.OnClickListener {
    public static final ClickListeners instanceYoutube = new ClickListeners(0);
    public static final ClickListeners instanceHidePanel = new ClickListeners(1);
    /**
     * 0 selects the preview-size behaviour; any other value selects the panel-hiding behaviour.
     */
    public final int mode;

    public ClickListeners(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int initFlag = NewHomeActivity.DEFAULT_FLAG;
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // Only layer1 is left shown before the size fields are written.
                companion.getInstance2().getRefViewHold().showOnly(0, companion.getInstance2().getRefViewHold().layer1);
                companion.getInstance2().getRefViewHold().width = 1280;
                companion.getInstance2().getRefViewHold().height = 720;
                PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
                StringBuilder sb = new StringBuilder();
                sb.append("youtube_photo_size");
                // Gives "1280-720", so the first aspect-ratio value is
                // "youtube_photo_size1280-720".
                String str = companion.getInstance2().getRefViewHold().width + "-" + companion.getInstance2().getRefViewHold().height;
                sb.append(str);
                refViewHold.setAspectRatio(sb.toString());
                // This second call sets the plain "16:9" form, which the crop launcher can split
                // on ':'.
                companion.getInstance2().getRefViewHold().setAspectRatio("16:9");
                break;
            default:
                int initialIndex = LayerListFragment.INITIAL_INDEX;
                // Acts only when the panel is View.VISIBLE (0). A hidden panel is not animated
                // again.
                if (CreateLogoActivity.getLayerPanel().getVisibility() == 0) {
                    CreateLogoActivity.getLayerPanel().animate()
                            .translationX(-CreateLogoActivity.getLayerPanel().getLeft()).setDuration(200)
                            .setInterpolator(new AccelerateInterpolator()).start();
                    // The 200 ms delay matches the animation duration, so the follow-up runs as
                    // the slide finishes.
                    new Handler(Looper.getMainLooper()).postDelayed(LogoVisibilityRunnable.instance, 200);
                }
                break;
        }
    }
}
