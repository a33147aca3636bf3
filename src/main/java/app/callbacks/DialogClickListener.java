/*
 * Dismisses an AlertDialog when clicked. Mode 0 only dismisses it. Any other mode first calls
 * reset() on the reference view holder shared through the application instance, the same holder
 * whose width, height and ratio the custom-size and crop code read.
 */
package app.callbacks;

import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

import intrinsics.KotlinIntrinsics;
public final class DialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog alertDialog;
    public final int mode;

    /**
     * Only 0 is told apart; every other value takes the reset path.
     */
    public DialogClickListener(androidx.appcompat.app.AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int templateId = CreateLogoActivity.currentTemplateId;
                KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                break;
            }
            default: {
                int homeFlag = NewHomeActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                AppMainApplication.Companion.getInstance2().getRefViewHold().reset();
                alertDialog.dismiss();
                break;
            }
        }
    }
}
