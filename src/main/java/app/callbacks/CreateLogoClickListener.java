/*
 * Handles clicks on the logo screen, with behaviour set by constructor argument order. Passing the
 * dialog first gives mode 0, which defers to CreateLogoActivity.handleDialogClick. Passing the
 * activity first gives mode 1, which starts a Dexter camera permission request with a permission
 * listener and an error callback and then dismisses the dialog.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.karumi.dexter.Dexter;

import intrinsics.KotlinIntrinsics;
public final class CreateLogoClickListener implements View.OnClickListener {
    public final CreateLogoActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final int mode;

    /**
     * The two constructors differ only in parameter order, so swapping the arguments switches the
     * behaviour with no other sign.
     */
    public CreateLogoClickListener(androidx.appcompat.app.AlertDialog dialog, CreateLogoActivity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    public CreateLogoClickListener(CreateLogoActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CreateLogoActivity.handleDialogClick(dialog, activity, view);
                break;
            // Any mode other than 0 lands here, and only the activity-first constructor produces
            // one.
            default: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // Requests the camera permission. Results go to LogoImagePermissionListener
                // and request errors to LogoErrorListener with code 4. The dialog closes without
                // waiting.
                Dexter.withContext(activity)
                        .withPermissions("android.permission.CAMERA")
                        .withListener(new CreateLogoCameraPermissionListener(activity)).withErrorListener(new CreateLogoCallback(activity, 4)).onSameThread().check();
                dialog.dismiss();
                break;
            }
        }
    }
}
