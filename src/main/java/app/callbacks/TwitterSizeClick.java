/*
 * A single shared click listener for one preset output size. It shows only layer8 of the shared
 * preview holder, sets the holder to 1280 by 640, and records a size label and the ratio string
 * 2:1 through the three size helpers.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class TwitterSizeClick implements View.OnClickListener {
    public static final TwitterSizeClick INSTANCE = new TwitterSizeClick();

    @Override
    public final void onClick(View view) {
        int i = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is assigned before it is read into the label, which gets "1280-640" appended;
        // 1280/640 is exactly 2.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer8, companion).width = 1280;
        companion.getInstance2().getRefViewHold().height = 640;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("twitter_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "2:1");
    }
}
