/*
 * Stateless shared dialog button listener that cancels the dialog it is attached to, whatever
 * button index is passed in.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = BackgroundForEditActivity.initialIndex;
        dialogInterface.cancel();
    }
}
