/*
 * Dialog button listener that only cancels the dialog; one shared instance is exposed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;

public final class WorkFlyerDismissListener implements DialogInterface.OnClickListener {
    public static final WorkFlyerDismissListener instance = new WorkFlyerDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initFlag = WorkFlyerActivity.INIT_FLAG;
        dialog.cancel();
    }
}
