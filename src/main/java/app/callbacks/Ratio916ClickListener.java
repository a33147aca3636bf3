/*
 * A single shared, stateless listener that sets the working canvas to 9:16 at 1080 by 1920. It
 * then reports that size with the "9:16" label.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class Ratio916ClickListener implements View.OnClickListener {
    public static final Ratio916ClickListener instance = new Ratio916ClickListener();

    // Selects the 9:16 ratio with a 1080x1920 size
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion appCompanion = AppMainApplication.Companion;
        // 1920 is exactly 1080 × 16 / 9. The width goes onto the object that SizeApplier.apply
        // returns for layer14, and the height goes straight onto the shared holder.
        SizeApplier.apply(appCompanion.getInstance2().getRefViewHold(), 0, appCompanion.getInstance2().getRefViewHold().layer14, appCompanion).width = 1080;
        appCompanion.getInstance2().getRefViewHold().height = 1920;
        PreviewViews preview = appCompanion.getInstance2().getRefViewHold();

        StringBuilder sb = new StringBuilder("ratio_9:16_size");
        SizeReporter.report(sb, SizeDimensionWriter.appendDimensions(sb, appCompanion.getInstance2().getRefViewHold().width, '-', appCompanion).height, preview, appCompanion, "9:16");
    }
}
