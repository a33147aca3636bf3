/*
 * A single shared click listener for one preset output size. It shows only layer12 of the shared
 * preview holder, sets the holder to 1080 by 270, and records a size label and the ratio string
 * 4:1 through the three size helpers.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class LinkedInSizeClick implements View.OnClickListener {
    public static final LinkedInSizeClick INSTANCE = new LinkedInSizeClick();

    @Override
    public final void onClick(View view) {
        int i = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is assigned before it is read into the label, giving
        // "linkdin_background_size1080-270"; 1080/270 is exactly 4.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer12, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 270;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("linkdin_background_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "4:1");
    }
}
