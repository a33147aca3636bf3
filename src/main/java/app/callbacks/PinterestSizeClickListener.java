/*
 * Applies the 1080 by 1620 preset with ratio "2:3" to the preview holder from AppMainApplication
 * and reports it, via one stateless INSTANCE shared as the click listener.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class PinterestSizeClickListener implements View.OnClickListener {
    public static final PinterestSizeClickListener INSTANCE = new PinterestSizeClickListener();

    @Override
    public final void onClick(View view) {
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // The width goes on the object SizeApplier.apply returns and the height on the holder
        // right after, before SizeReporter.report reads them.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer3, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 1620;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("pinrest_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "2:3");
    }
}
