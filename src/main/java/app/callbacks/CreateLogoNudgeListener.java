/*
 * Routes a click on a logo-editing control to one scale, rotate or move call on the given
 * CreateLogoActivity, chosen by the constructor's int. It uses the same direction strings as
 * CreateLogoMoveListener but maps the numbers differently, so one type value does not mean the
 * same action in both classes.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
public final class CreateLogoNudgeListener implements View.OnClickListener {
    public final CreateLogoActivity activity;
    /**
     * 0 scales by "incX", 1 scales by "decX", 2 rotates by "decX", 3 moves by "decX", 4 moves by
     * "incY", and any other value moves by "decY".
     */
    public final int type;

    public CreateLogoNudgeListener(CreateLogoActivity createLogoActivity, int i) {
        this.type = i;
        this.activity = createLogoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                // The null check on the captured activity throws before the call, so a listener
                // built with null fails on its first click.
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.scaleSticker("incX");
                return;
            }
            case 1: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.scaleSticker("decX");
                return;
            }
            case 2: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.rotateSticker("decX");
                return;
            }
            case 3: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.moveSticker("decX");
                return;
            }
            case 4: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.moveSticker("incY");
                return;
            }
            // Any value other than 0 to 4 moves the sticker by "decY".
            default: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.moveSticker("decY");
                return;
            }
        }
    }
}
