/*
 * Dialog button listener that sends the user to the system app-details settings page for this app;
 * both the logo editor and the flyer screen use it. The constructor chosen fixes kind. onClick
 * casts the stored activity back to the matching type, cancels the dialog, and launches the
 * settings intent through that activity's settingsLauncher, so the return from settings is
 * reported to that activity.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;

import intrinsics.KotlinIntrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Held as Object because two unrelated activity types share this listener; kind records which
     * cast is valid.
     */
    public final Object activity;
    /**
     * 0 means the CreateLogoActivity constructor was used; 1 means WorkFlyerActivity, which the
     * default branch handles.
     */
    public final int kind;

    public SettingsDialogClickListener(CreateLogoActivity createLogoActivity) {
        kind = 0;
        this.activity = createLogoActivity;
    }

    public SettingsDialogClickListener(WorkFlyerActivity workFlyerActivity) {
        kind = 1;
        this.activity = workFlyerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(kind){
            case 0:
                CreateLogoActivity this$0 = (CreateLogoActivity) this.activity;
                int i2 = CreateLogoActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(this$0, "this$0");
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI scopes the settings page to this app alone, in the form
                // package:<this app's package name>.
                intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
                this$0.settingsLauncher.launch(intent, null);
                break;
            default:
                WorkFlyerActivity this$0_ = (WorkFlyerActivity) this.activity;
                int i3 = WorkFlyerActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(this$0_, "this$0");
                dialogInterface.cancel();
                Intent intent_ = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent_.setData(Uri.fromParts("package", this$0_.getPackageName(), null));
                this$0_.settingsLauncher.launch(intent_, null);
                break;
        }
    }
}
