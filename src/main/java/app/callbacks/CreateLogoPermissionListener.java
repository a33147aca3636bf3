/*
 * Dexter permission listener for picking an image in CreateLogoActivity. When every permission is
 * granted, it launches the activity's permissionLauncher for any image type. If any permission is
 * permanently denied, it shows the settings dialog.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;

import java.util.List;

public final class CreateLogoPermissionListener implements MultiplePermissionsListener {

    public final CreateLogoActivity activity;

    public CreateLogoPermissionListener(CreateLogoActivity createLogoActivity) {
        this.activity = createLogoActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken permissionToken) {
        KotlinIntrinsics.checkNotNullParameter(permissions, "permissions");
        KotlinIntrinsics.checkNotNullParameter(permissionToken, "token");
        // The request continues without showing a rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.permissionLauncher.launch("image/*", null);
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            CreateLogoActivity.showSettingsDialog(this.activity);
        }
    }
}
