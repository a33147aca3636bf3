/*
 * Handles the result of a multi-permission request for the background image screen. When every
 * permission is granted, it points a content URI at a fixed temporary JPEG in app storage, stores
 * the URI on the activity and launches the activity's picture launcher with it. If any permission
 * is permanently denied, it shows the activity's permission dialog. A partial grant with no
 * permanent denial does nothing.
 */
package app.callbacks;

import androidx.core.content.FileProvider;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;
import java.io.File;
import java.util.List;

public final class BGImagePermissionListener2 implements MultiplePermissionsListener {

    public final BGImageActivity activity;

    public BGImagePermissionListener2(BGImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        KotlinIntrinsics.checkNotNullParameter(permissions, "permissions");
        KotlinIntrinsics.checkNotNullParameter(token, "token");
        // Continuing at once lets the system prompt appear without a custom rationale first.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        KotlinIntrinsics.checkNotNullParameter(report, "report");
        if (report.areAllPermissionsGranted()) {
            BGImageActivity.initPreferences(this.activity);
            // The name is fixed, so each capture reuses and overwrites the same file in the files
            // directory.
            File imagePath = new File(this.activity.getFilesDir(), ".temp" + "" + ".jpg");
            // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
            // "<package>.provider" covers this directory.
            this.activity.pendingImageUri = FileProvider.getUriForFile(this.activity, activity.getApplicationContext().getPackageName() + ".provider", imagePath);
            this.activity.takePictureLauncher.launch(this.activity.pendingImageUri);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            BGImageActivity.showPermissionDialog(this.activity);
        }

    }
}
