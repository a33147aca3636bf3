/*
 * Applies the 1080 by 810 preset with ratio "4:3" to the preview holder from AppMainApplication
 * and reports it, through one stateless INSTANCE shared as the click listener.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class GooglePostSizeClickListener implements View.OnClickListener {
    public static final GooglePostSizeClickListener INSTANCE = new GooglePostSizeClickListener();

    @Override
    public final void onClick(View view) {
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is set on the object SizeApplier.apply returns and height on the holder straight
        // after; the report below reads both back.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer4, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 810;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("google_post_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "4:3");
    }
}
