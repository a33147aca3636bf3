/*
 * A single shared dialog button listener that cancels whichever dialog was clicked, whatever the
 * button. It holds no state, so one instance serves every dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int value = WorkDesignActivity.DEFAULT_VALUE;
        dialogInterface.cancel();
    }
}
