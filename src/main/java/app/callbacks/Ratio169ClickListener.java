/*
 * A single shared, stateless listener that sets the working canvas to 16:9 at 1080 by 607. It then
 * reports that size with the "16:9" label.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class Ratio169ClickListener implements View.OnClickListener {
    public static final Ratio169ClickListener instance = new Ratio169ClickListener();

    // Selects the 16:9 ratio with a 1080x607 size
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion appCompanion = AppMainApplication.Companion;
        // 607 is 1080 × 9 / 16 = 607.5 with the fraction dropped. The width goes onto the object
        // that SizeApplier.apply returns for layer15, and the height goes straight onto the shared
        // holder.
        SizeApplier.apply(appCompanion.getInstance2().getRefViewHold(), 0, appCompanion.getInstance2().getRefViewHold().layer15, appCompanion).width = 1080;
        appCompanion.getInstance2().getRefViewHold().height = 607;
        PreviewViews preview = appCompanion.getInstance2().getRefViewHold();

        StringBuilder sb = new StringBuilder("ratio_16:9_size");
        SizeReporter.report(sb, SizeDimensionWriter.appendDimensions(sb, appCompanion.getInstance2().getRefViewHold().width, '-', appCompanion).height, preview, appCompanion, "16:9");
    }
}
