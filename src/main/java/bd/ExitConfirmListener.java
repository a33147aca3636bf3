/*
 * Writes needForTut=false to the activity's prefs with apply, which saves in the background, then
 * dismisses the dialog and finishes the activity.
 */
package bd;

import android.content.DialogInterface;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Skips the tutorial for good and leaves the screen.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final EditEraserActivity activity;

    public ExitConfirmListener(EditEraserActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.prefs.edit().putBoolean("needForTut", false).apply();
        dialog.dismiss();
        activity.finish();
    }
}
