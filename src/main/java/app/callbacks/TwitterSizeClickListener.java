/*
 * Applies the 1280 by 1920 preset with ratio "2:3" to the preview holder from AppMainApplication
 * and reports it, via one stateless INSTANCE shared as the click listener.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class TwitterSizeClickListener implements View.OnClickListener {
    public static final TwitterSizeClickListener INSTANCE = new TwitterSizeClickListener();

    @Override
    public final void onClick(View view) {
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is set on the object SizeApplier.apply returns and height on the holder next, both
        // before the report reads them.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer5, companion).width = 1280;
        companion.getInstance2().getRefViewHold().height = 1920;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("twitter_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "2:3");
    }
}
