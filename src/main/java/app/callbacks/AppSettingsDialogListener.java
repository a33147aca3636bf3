/*
 * Sends the user to the system application details screen for this app's own package from a dialog
 * button. The dialog is cancelled first. An intent whose URI names the app's package is then
 * handed to a result launcher owned by the activity that built the listener, so the return from
 * settings arrives at that activity's launcher callback.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import intrinsics.KotlinIntrinsics;
/**
 * Positive-button handler that opens this app's system details page. The constructor sets the
 * mode: 0 for BackgroundForEditActivity, 1 for NewHomeActivity, 2 for BGImageActivity, and the casts
 * below rely on that.
 */
public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Typed as Object so one field can hold any of the three activity types; onClick casts it back
     * according to mode.
     */
    public final Object activity;
    public final int mode;

    public AppSettingsDialogListener(BackgroundForEditActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public AppSettingsDialogListener(NewHomeActivity activity) {
        this.mode = 1;
        this.activity = activity;
    }

    public AppSettingsDialogListener(BGImageActivity activity) {
        this.mode = 2;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The default branch handles mode 0, and any value other than 1 or 2 would also take the
        // BackgroundForEditActivity cast.
        switch (mode) {
            default:
                BackgroundForEditActivity activity = (BackgroundForEditActivity) this.activity;
                int initialIndex = BackgroundForEditActivity.initialIndex;
                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                dialog.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds an opaque URI of the form package:<package name>, which
                // tells the details screen which app to show.
                Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(packageUri);

                // Going through the activity's registered launcher rather than startActivity
                // delivers the return from settings to that activity's result callback.
                activity.startActivityLauncher.launch(intent);
                break;
            case 1:
                NewHomeActivity activity2 = (NewHomeActivity) this.activity;
                int homeFlag = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(activity2, "this$0");
                dialog.cancel();
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri packageUri2 = Uri.fromParts("package", activity2.getPackageName(), null);
                intent2.setData(packageUri2);

                activity2.settingsLauncher.launch(intent2);
                break;
            case 2:
                BGImageActivity activity3 = (BGImageActivity) this.activity;
                dialog.cancel();
                // Same intent as the other branches, built in one expression with the
                // action-and-data constructor.
                activity3.startActivityLauncher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity3.getPackageName(), null)));
                break;
        }

    }


}
