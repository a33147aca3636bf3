/*
 * A single shared click listener for one preset output size. It shows only layer11 of the shared
 * preview holder and sets the holder to 1080 by 411. It then records a size label and the ratio
 * string 205:78 through SizeApplier, SizeDimensionWriter and SizeReporter.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import app.model.PreviewViews;

public final class FacebookCoverSizeClick implements View.OnClickListener {
    public static final FacebookCoverSizeClick INSTANCE = new FacebookCoverSizeClick();

    @Override
    public final void onClick(View view) {
        int i = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        // Width is set before the label is built, because appendDimensions reads it; the label
        // gets "1080-411" appended. 1080/411 is close to, not exactly, 205/78.
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer11, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 411;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("fb_cover_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "205:78");
    }
}
