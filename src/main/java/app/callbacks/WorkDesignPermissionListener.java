/*
 * Dexter permission listener for WorkDesignActivity. When every permission is granted, it passes
 * three stages to TemplateLoader.execute under the activity's lifecycle scope. The stages are a
 * progress step, the user-design database query and the callback that puts the list into the
 * recycler. If any permission is permanently denied, it builds a dialog that explains the need and
 * offers to open app settings.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.LifecycleOwnerKt;
import app.model.TemplateLoader;

import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import intrinsics.KotlinIntrinsics;

import java.util.List;
import java.util.Objects;

public final class WorkDesignPermissionListener implements MultiplePermissionsListener {

    public final WorkDesignActivity activity;

    public WorkDesignPermissionListener(WorkDesignActivity activity) {
        this.activity = activity;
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
            WorkDesignActivity activity = this.activity;
            int initFlag = WorkDesignActivity.INIT_FLAG;
            // Throws NullPointerException if the listener was built with no activity.
            Objects.requireNonNull(activity);
            // The stage order is progress display, then loading, then list update.
            // LoadUserDesignsTask returns an ArrayList, the type DesignListUpdateCallback casts
            // its argument to.
            TemplateLoader.execute(LifecycleOwnerKt.getLifecycleScope(activity), new ShowProgressTask(activity),
                    new LoadUserDesignsTask(activity), new DesignListUpdateCallback(activity));
        }

        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            WorkDesignActivity activity2 = this.activity;
            int initFlag = WorkDesignActivity.INIT_FLAG;
            Objects.requireNonNull(activity2);
            // The positive button
            // opens app settings, and the negative one uses the shared CancelDialogClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            // Built with a WorkDesignActivity, so the listener runs its mode-1 branch and launches
            // settingsLauncher.
            DialogInterface.OnClickListener listener = new PermissionSettingsDialogListener(activity2);
            builder.setPositiveButton("GOTO SETTINGS", listener);
            DialogInterface.OnClickListener cancelListener = CancelDialogClickListener.instance;
            builder.setNegativeButton("Cancel", cancelListener);
            builder.show();
        }
    }
}
