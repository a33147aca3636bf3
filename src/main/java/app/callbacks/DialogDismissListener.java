/*
 * Dialog button listener that only cancels the dialog; one shared instance is exposed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initFlag = BGImageActivity.INIT_FLAG;
        dialog.cancel();
    }
}
