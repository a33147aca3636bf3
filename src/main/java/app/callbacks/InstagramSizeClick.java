/*
 * A single shared click listener for one preset output size. It shows only layer9 of the shared
 * preview holder, sets the holder to a 1080 by 1080 square, and records a size label and the ratio
 * string 1:1 through the three size helpers.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class InstagramSizeClick implements View.OnClickListener {
    public static final InstagramSizeClick INSTANCE = new InstagramSizeClick();

    @Override
    public final void onClick(View view) {
        int i = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is assigned before it is read into the label, so "insta_size" becomes
        // "insta_size1080-1080".
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer9, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 1080;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("insta_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "1:1");
    }
}
