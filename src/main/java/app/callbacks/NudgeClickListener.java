/*
 * Turns a click into a one-step sticker move on the logo screen. The mode picks the command string
 * passed to CreateLogoActivity.moveSticker: 0 gives decX, 1 incX, 2 decY and any other value incY.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
public final class NudgeClickListener implements View.OnClickListener {
    public final CreateLogoActivity activity;
    public final int mode;

    /**
     * Mode is not range-checked; 3 or -1 both fall to the default branch and move by incY.
     */
    public NudgeClickListener(CreateLogoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.moveSticker("decX");
                break;
            }
            case 1: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.moveSticker("incX");
                break;
            }
            case 2: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.moveSticker("decY");
                break;
            }
            default: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                activity.moveSticker("incY");
                break;
            }
        }
    }
}
