/*
 * Click handler that switches the shared preview holder to layer18 with a 1582 by 791 size. It
 * first sets "linkdin_size1582-791" as the aspect ratio and then "2:1", which matches the size
 * since 1582 / 791 = 2.
 */
package app.callbacks;

import android.view.View;

import app.model.PreviewViews;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

public final class LinkedInSizeClickListener implements View.OnClickListener {
    public static final LinkedInSizeClickListener instance = new LinkedInSizeClickListener();

    @Override
    public final void onClick(View view) {
        int initFlag = NewHomeActivity.DEFAULT_FLAG;
        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
        companion.getInstance2().getRefViewHold().showOnly(0, companion.getInstance2().getRefViewHold().layer18);
        companion.getInstance2().getRefViewHold().width = 1582;
        companion.getInstance2().getRefViewHold().height = 791;
        PreviewViews refViewHold = companion.getInstance2().getRefViewHold();
        StringBuilder sb = new StringBuilder();
        sb.append("linkdin_size");
        String str = companion.getInstance2().getRefViewHold().width + "-" + companion.getInstance2().getRefViewHold().height;
        sb.append(str);
        refViewHold.setAspectRatio(sb.toString());
        // The final call leaves a ratio string in the two-integer form that the crop launcher
        // splits on ':'.
        companion.getInstance2().getRefViewHold().setAspectRatio("2:1");
    }
}
