package bd;

import android.app.Dialog;
import android.view.View;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * "No" of the leave dialog: closes it and stays on the screen.
 */
public class StayListener implements View.OnClickListener {
    public final EditEraserActivity activity;
    public final Dialog dialog;

    public StayListener(EditEraserActivity act, Dialog d) {
        activity = act;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
