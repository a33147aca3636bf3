/*
 * Applies the 1280 by 720 preset with ratio "16:9" to the preview holder from AppMainApplication
 * and reports it, through one stateless INSTANCE shared as the click listener.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;

import app.model.PreviewViews;

public final class CoverPhotoSizeClickListener implements View.OnClickListener {
    public static final CoverPhotoSizeClickListener INSTANCE = new CoverPhotoSizeClickListener();

    @Override
    public final void onClick(View view) {
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width goes on the object SizeApplier.apply returns and height on the holder right after,
        // so both are set before the report below reads them back.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer6, companion).width = 1280;
        companion.getInstance2().getRefViewHold().height = 720;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("cover_photos_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "16:9");
    }
}
