/*
 * When clicked, sets the shared preview held by the application to a 3:2 frame of 1080 by 720 and
 * reports a size tag for it. SizeApplier.apply runs on the preview with layer16, and the width is
 * set on the object it returns. The builder starting with "ratio_3:2_size" then goes with the
 * width and a dash through SizeDimensionWriter, and SizeReporter receives the result along with
 * the preview and "3:2".
 */
package app.callbacks;

import android.view.View;

import app.model.PreviewViews;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

public final class Ratio32ClickListener implements View.OnClickListener {

    public static final Ratio32ClickListener INSTANCE = new Ratio32ClickListener();

    public Ratio32ClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int position = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        SizeApplier.apply(companion.getInstance2().getRefViewHold(), 0, companion.getInstance2().getRefViewHold().layer16, companion).width = 1080;
        companion.getInstance2().getRefViewHold().height = 720;

        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder builder = new StringBuilder("ratio_3:2_size");
        SizeReporter.report(builder, SizeDimensionWriter.appendDimensions(builder, companion.getInstance2().getRefViewHold().width, '-', companion).height, refViewHold, companion, "3:2");
    }
}
