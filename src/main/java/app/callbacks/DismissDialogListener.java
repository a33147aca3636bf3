/*
 * Shared stateless click listener that cancels the dialog it is attached to, whatever button index
 * is passed, so the single INSTANCE serves every dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CreateLogoActivity.DEFAULT_FLAG;
        dialogInterface.cancel();
    }
}
