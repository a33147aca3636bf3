/*
 * A Dexter listener for BackgroundForEditActivity's gallery permissions. When every requested
 * permission is granted it opens the activity's gallery launcher for images, and when any
 * permission is permanently denied it shows the activity's permission dialog.
 */
package app.callbacks;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;

import java.util.List;

public final class GalleryPermissionHandler implements MultiplePermissionsListener {
    public final BackgroundForEditActivity activity;

    public GalleryPermissionHandler(BackgroundForEditActivity backgroundForEditActivity) {
        this.activity = backgroundForEditActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        KotlinIntrinsics.checkNotNullParameter(list, "permissions");
        KotlinIntrinsics.checkNotNullParameter(permissionToken, "token");
        // The request continues at once, with no rationale shown first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        // The two checks are separate ifs rather than else-if. A denial that is not permanent
        // triggers neither of them.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.galleryLauncher.launch("image/*", null);
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            BackgroundForEditActivity.showPermissionDialog(this.activity);
        }
    }
}
