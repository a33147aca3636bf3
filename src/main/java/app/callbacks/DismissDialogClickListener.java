/*
 * Dismisses one of two dialog kinds, chosen by which constructor ran. An AlertDialog target (mode
 * 0) is dismissed only while showing, after the shared reference view holder is reset. A plain
 * Dialog target (mode 1) is dismissed unconditionally.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import intrinsics.KotlinIntrinsics;
public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds either an AlertDialog or a Dialog; the cast in onClick holds only because each
     * constructor pairs the target type with its mode.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {


            case 0: {
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.target;
                int homeFlag = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // With this guard, a click on a dialog that is already dismissed leaves the shared
                // holder untouched.
                if (alertDialog.isShowing()) {
                    AppMainApplication.Companion.getInstance2().getRefViewHold().reset();
                    alertDialog.dismiss();
                }
                break;
            }


            default: {
                Dialog dialog = (Dialog) this.target;
                KotlinIntrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
            }break;

        }


    }

    public DismissDialogClickListener(Dialog dialog) {
        mode = 1;
        target = dialog;
    }

    public DismissDialogClickListener(androidx.appcompat.app.AlertDialog alertDialog) {
        mode = 0;
        target = alertDialog;
    }
}
