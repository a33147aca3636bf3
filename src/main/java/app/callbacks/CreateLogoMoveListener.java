/*
 * Routes a click on a logo-editing control to one sticker call on the CreateLogoActivity given to
 * the constructor, picked by the constructor's int. Each branch checks that the activity is
 * non-null, makes a single scale, rotate or move call with a direction string, and returns;
 * nothing is kept between clicks.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
public final class CreateLogoMoveListener implements View.OnClickListener {
    public final CreateLogoActivity activity;
    /**
     * Selects the action: 0 scales by "incX", 1 rotates by "incX", 2 rotates by "decX", 3 moves by
     * "incX", 4 moves by "decX", and any other value moves by "incY".
     */
    public final int type;

    public CreateLogoMoveListener(CreateLogoActivity createLogoActivity, int i) {
        this.type = i;
        this.activity = createLogoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                // Throws if the activity passed to the constructor was null, before any sticker
                // call is made.
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.scaleSticker("incX");
                return;
            }
            case 1: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.rotateSticker("incX");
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
                createLogoActivity.moveSticker("incX");
                return;
            }
            case 4: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.moveSticker("decX");
                return;
            }
            // Every value outside 0 to 4, negatives included, lands here, so an unexpected type
            // still moves the sticker rather than doing nothing.
            default: {
                CreateLogoActivity createLogoActivity = this.activity;
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(createLogoActivity, "this$0");
                createLogoActivity.moveSticker("incY");
                return;
            }
        }
    }
}
