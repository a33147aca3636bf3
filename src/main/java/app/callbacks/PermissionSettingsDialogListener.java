/*
 * Dialog button listener that opens this app's details page in system settings. The constructor
 * used fixes both the mode and the activity type.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

import intrinsics.KotlinIntrinsics;

public final class PermissionSettingsDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    /**
     * BGImageActivity target, mode 0.
     */
    public PermissionSettingsDialogListener(BGImageActivity activity) {
        this.mode = 0;
        this.target = activity;
    }

    /**
     * WorkDesignActivity target, mode 1.
     */
    public PermissionSettingsDialogListener(WorkDesignActivity activity) {
        this.mode = 1;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast in each branch matches the type stored by the constructor that set the mode.
        switch (mode) {
            case 0:
                BGImageActivity bgActivity = (BGImageActivity) target;
                int bgInitFlag = BGImageActivity.INIT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(bgActivity, "this$0");
                // The dialog is cancelled before settings open.
                dialog.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package:" Uri with the app's own package name makes the settings screen show
                // this app.
                intent.setData(Uri.fromParts("package", bgActivity.getPackageName(), null));
                // Launched through the activity's own launcher, so the return from settings goes
                // to that activity's registered callback.
                bgActivity.startActivityLauncher.launch(intent, null);
                break;
            default:
                WorkDesignActivity workActivity = (WorkDesignActivity) target;
                int workInitFlag = WorkDesignActivity.INIT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(workActivity, "this$0");
                dialog.cancel();
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.fromParts("package", workActivity.getPackageName(), null));
                // WorkDesignActivity uses its settingsLauncher for the same purpose.
                workActivity.settingsLauncher.launch(settingsIntent, null);
                break;
        }
    }
}
