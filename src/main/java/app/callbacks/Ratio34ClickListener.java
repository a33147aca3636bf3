/*
 * A single shared, stateless listener that sets the working canvas to 3:4 at 1080 by 1440. It then
 * reports that size with the "3:4" label.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class Ratio34ClickListener implements View.OnClickListener {
    public static final Ratio34ClickListener instance = new Ratio34ClickListener();

    // Selects the 3:4 ratio with a 1080x1440 size
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion appCompanion = AppMainApplication.Companion;
        // 1440 is exactly 1080 × 4 / 3. The width goes onto the object that SizeApplier.apply
        // returns for layer13, and the height goes straight onto the shared holder.
        SizeApplier.apply(appCompanion.getInstance2().getRefViewHold(), 0, appCompanion.getInstance2().getRefViewHold().layer13, appCompanion).width = 1080;
        appCompanion.getInstance2().getRefViewHold().height = 1440;
        PreviewViews preview = appCompanion.getInstance2().getRefViewHold();

        StringBuilder sb = new StringBuilder("ratio_3:4_size");
        SizeReporter.report(sb, SizeDimensionWriter.appendDimensions(sb, appCompanion.getInstance2().getRefViewHold().width, '-', appCompanion).height, preview, appCompanion, "3:4");
    }
}
