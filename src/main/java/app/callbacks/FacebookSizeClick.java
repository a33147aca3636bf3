/*
 * A single shared click listener for one preset output size. It shows only layer7 of the shared
 * preview holder, sets the holder to 1280 by 672, and records a size label and the ratio string
 * 40:21 through the three size helpers.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class FacebookSizeClick implements View.OnClickListener {
    public static final FacebookSizeClick INSTANCE = new FacebookSizeClick();

    @Override
    public final void onClick(View view) {
        int i = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width must be assigned before appendDimensions reads it, so the label gets "1280-672"
        // appended; 1280/672 reduces exactly to 40/21.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer7, companion).width = 1280;
        companion.getInstance2().getRefViewHold().height = 672;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("facebook_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "40:21");
    }
}
