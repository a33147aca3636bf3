package app.callbacks;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.taskqueue.Dispatchers;
import coroutines.BuildersKt;
import intrinsics.KotlinIntrinsics;
import lifecycle.LifecycleScope;

import java.util.List;
import java.util.Objects;

/**
 * Dexter result handler for the flyer screen. It loads work when all permissions are granted, and
 * points to settings when one is permanently denied.
 */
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
            // The loader is shown and made non-cancelable before the load starts, so it cannot be
            // dismissed mid-load.
            workFlyerActivity.loader.show(workFlyerActivity, "Please Wait...");
            Dialog dialog = workFlyerActivity.loader.dialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            // WorkFlyerLoadTask runs on the main dispatcher in the activity's lifecycle scope.
            BuildersKt.launch(LifecycleScope.from(workFlyerActivity), Dispatchers.main, null, new WorkFlyerLoadTask(workFlyerActivity, null), 2, null);
        }
        // Checked independently of the grant above, so both branches can run on one report.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            final WorkFlyerActivity target = this.activity;
            int i = WorkFlyerActivity.DEFAULT_FLAG;
            Objects.requireNonNull(target);
            AlertDialog.Builder builder = new AlertDialog.Builder(target);
            // Fills the builder's params directly, with the same effect as setTitle, setMessage
            // and the button setters.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Need Permissions";
            params.mMessage = "This app needs permission to use this feature. You can grant them in app settings.";
            SettingsDialogClickListener listener = new SettingsDialogClickListener(target);
            params.mPositiveButtonText = "GOTO SETTINGS";
            params.mPositiveButtonListener = listener;
            CancelDialogListener cancelListener = CancelDialogListener.INSTANCE;
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = cancelListener;
            builder.show();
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
