package app.callbacks;

import androidx.core.content.FileProvider;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;
import java.io.File;
import java.util.List;

// This class is responsible for listening to permission callbacks in the BackgroundForEdit activity.
public final class PermissionsListener implements MultiplePermissionsListener {
    /**
     * Activity that receives the camera URI and the permission dialog.
     */
    public final BackgroundForEditActivity activity;

    // Constructor that takes in an instance of the BackgroundForEditActivity class
    public PermissionsListener(BackgroundForEditActivity backgroundForEditActivity) {
        this.activity = backgroundForEditActivity;
    }

    // This method is called when permission rationale should be shown to the user
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        KotlinIntrinsics.checkNotNullParameter(list, "permissions");
        KotlinIntrinsics.checkNotNullParameter(permissionToken, "token");

        // The request continues at once with no rationale shown, so the system prompt is shown
        // again.
        permissionToken.continuePermissionRequest();
    }

    // This method is called when permissions have been checked
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkNotNullParameter(multiplePermissionsReport, "report");

        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // The camera writes into a fixed hidden file in app storage. It is shared through
            // FileProvider under the authority "<package>.provider", which must match the provider
            // declared in the manifest.
            File file = new File(activity.getFilesDir(), ".temp.jpg");
            BackgroundForEditActivity backgroundForEditActivity = activity;
            backgroundForEditActivity.pickedImageUri = FileProvider.getUriForFile(backgroundForEditActivity, KotlinIntrinsics.stringPlus(backgroundForEditActivity.getApplicationContext().getPackageName(), ".provider"), file);
            activity.cameraLauncher.launch(activity.pickedImageUri, null);
        }

        // This is checked separately from the grant branch. Once a permission is permanently
        // denied the system stops prompting, so the activity's own dialog is shown instead.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            BackgroundForEditActivity.showPermissionDialog(activity);
        }
    }
}
