package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;

import java.util.List;

/**
 * Dexter result handler for the background-image screen's permissions.
 */
public final class BGImagePermissionListener implements MultiplePermissionsListener {
    public final BGImageActivity activity;

    public BGImagePermissionListener(BGImageActivity bGImageActivity) {
        this.activity = bGImageActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        KotlinIntrinsics.checkParameterNotNull(report, "report");
        if (report.areAllPermissionsGranted()) {
            BGImageActivity.initPreferences(this.activity);
            this.activity.permissionLauncher.launch("image/*", null);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            BGImageActivity.showPermissionDialog(this.activity);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        KotlinIntrinsics.checkParameterNotNull(permissions, "permissions");
        KotlinIntrinsics.checkParameterNotNull(token, "token");
        // The rationale step is skipped, and the request always goes on to the system prompt.
        token.continuePermissionRequest();
    }
}
