/*
 * Receives the Dexter result of the flyer screen's permission request. When all permissions are
 * granted, it shows a non-cancellable "Please Wait..." dialog and starts a WorkFlyerLoadTask
 * coroutine on the main dispatcher in the activity's lifecycle scope. When any permission is
 * permanently denied, it shows an alert offering the app settings page or a cancel. The two checks
 * are independent, and rationale requests always continue straight to the system prompt.
 */
package app.callbacks;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import intrinsics.KotlinIntrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;
import java.util.Objects;

public final class WorkFlyerPermissionListener implements MultiplePermissionsListener {
    public final WorkFlyerActivity activity;

    public WorkFlyerPermissionListener(WorkFlyerActivity workFlyerActivity) {
        this.activity = workFlyerActivity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        KotlinIntrinsics.checkParameterNotNull(multiplePermissionsReport, "report");
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            WorkFlyerActivity workFlyerActivity = this.activity;
            // The dialog is shown before the coroutine starts and is made non-cancellable, so the
            // user cannot dismiss it while the task runs.
            workFlyerActivity.loader.showProgressDialog(workFlyerActivity, "Please Wait...");
            Dialog dialog = workFlyerActivity.loader.dialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            // Because the coroutine is scoped to the activity's lifecycle, it is cancelled if the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(workFlyerActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, new WorkFlyerLoadTask(workFlyerActivity, null));
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            final WorkFlyerActivity target = this.activity;
            int i = WorkFlyerActivity.DEFAULT_FLAG;
            Objects.requireNonNull(target);
            AlertDialog.Builder builder = new AlertDialog.Builder(target);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            // Building the listener from a WorkFlyerActivity selects its flyer-screen branch, so
            // the return from settings reaches this activity's settingsLauncher.
            SettingsDialogClickListener listener = new SettingsDialogClickListener(target);
            builder.setPositiveButton("GOTO SETTINGS", listener);
            // The cancel button reuses one shared listener instance rather than creating a new one
            // for each dialog.
            WorkFlyerDismissListener cancelListener = WorkFlyerDismissListener.instance;
            builder.setNegativeButton("Cancel", cancelListener);
            builder.show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        KotlinIntrinsics.checkParameterNotNull(permissions, "permissions");
        KotlinIntrinsics.checkParameterNotNull(token, "token");
        token.continuePermissionRequest();
    }
}
