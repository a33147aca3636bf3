/*
 * Handles clicks on a logo-screen dialog, in two modes set by constructor argument order. Mode 0,
 * from the dialog-first constructor, dismisses the dialog and calls proceedAfterDialog(true) on
 * the activity. Mode 1, from the activity-first constructor, asks Dexter for read storage, write
 * storage and camera permissions. It routes the report to a CreateLogoPermissionListener and
 * request errors to a CreateLogoCallback with code 5. It then dismisses the dialog without waiting
 * for the answer.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.karumi.dexter.Dexter;

import intrinsics.KotlinIntrinsics;
public final class CreateLogoPermissionClickListener implements View.OnClickListener {
    public final CreateLogoActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    public CreateLogoPermissionClickListener(androidx.appcompat.app.AlertDialog dialog, CreateLogoActivity createLogoActivity) {
        this.mode = 0;
        this.dialog = dialog;
        this.activity = createLogoActivity;
    }

    public CreateLogoPermissionClickListener(CreateLogoActivity createLogoActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 1;
        this.activity = createLogoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissal comes first, so the dialog is already closing when the activity
                // continues.
                dialog.dismiss();
                activity.proceedAfterDialog(true);
                break;
            }
            default: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dialog, "$alertDialog");
                Dexter.withContext(activity)
                        .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .withListener(new CreateLogoPermissionListener(activity)).withErrorListener(new CreateLogoCallback(activity, 5)).onSameThread().check();
                dialog.dismiss();
                break;
            }
        }
    }
}
