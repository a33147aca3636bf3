package app.callbacks;

import android.view.View;

import app.model.PreviewViews;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

/**
 * Click handler that switches the shared preview holder to layer17 with a 1080 by 864 size. It
 * sets "ratio_5:4_size1080-864" as the aspect ratio and then "5:4", since 1080 / 864 = 1.25 = 5 /
 * 4.
 */
public final class Ratio54ClickListener implements View.OnClickListener {
    public static final Ratio54ClickListener instance = new Ratio54ClickListener();

    @Override
    public final void onClick(View view) {
        int initFlag = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        companion.getInstance2().getRefViewHold().showOnly(0, companion.getInstance2().getRefViewHold().layer17);
        companion.getInstance2().getRefViewHold().width = 1080;
        companion.getInstance2().getRefViewHold().height = 864;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder sb = new StringBuilder();
        sb.append("ratio_5:4_size");
        String str = companion.getInstance2().getRefViewHold().width + "-" + companion.getInstance2().getRefViewHold().height;
        sb.append(str);
        refViewHold.setAspectRatio(sb.toString());
        // The final call leaves the two-integer form that can be split on ':'.
        companion.getInstance2().getRefViewHold().setAspectRatio("5:4");
    }
}
