/*
 * Dexter permission listener for CreateLogoActivity's camera capture. When every permission is
 * granted, it creates a FileProvider Uri for ".temp.jpg" in the app files directory. It stores
 * that Uri on the activity and launches cameraLauncher with it. If any permission is permanently
 * denied, it shows the activity's settings dialog instead.
 */
package app.callbacks;

import androidx.core.content.FileProvider;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.List;

public final class CreateLogoCameraPermissionListener implements MultiplePermissionsListener {

    public final CreateLogoActivity activity;

    public CreateLogoCameraPermissionListener(CreateLogoActivity createLogoActivity) {
        this.activity = createLogoActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken permissionToken) {
        KotlinIntrinsics.checkNotNullParameter(permissions, "permissions");
        KotlinIntrinsics.checkNotNullParameter(permissionToken, "token");
        // The request continues right away, with no rationale shown to the user.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            CreateLogoActivity activity = this.activity;
            // Each capture uses the same file name, so a new photo replaces the previous one.
            File file = new File(activity.getFilesDir(), ".temp.jpg");
            CreateLogoActivity activity2 = this.activity;
            // The FileProvider authority is the package name plus ".provider" and must match the
            // provider declared for this app.
            activity2.cameraImageUri = FileProvider.getUriForFile(activity2, KotlinIntrinsics.stringPlus(activity2.getApplicationContext().getPackageName(), ".provider"), file);
            CreateLogoActivity activity3 = this.activity;
            // The Uri is stored on the activity before launch, so the camera result can be read
            // back from cameraImageUri.
            activity3.cameraLauncher.launch(activity3.cameraImageUri, null);
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            CreateLogoActivity.showSettingsDialog(this.activity);
        }
    }
}
