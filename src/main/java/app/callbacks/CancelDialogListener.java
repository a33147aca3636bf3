/*
 * Cancels the dialog whose button was clicked, whatever button it was. The listener keeps no
 * state, so the one shared INSTANCE can serve every dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    public CancelDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int position = NewHomeActivity.DEFAULT_FLAG;
        dialogInterface.cancel();
    }
}
