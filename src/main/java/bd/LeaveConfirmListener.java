package bd;

import android.app.Dialog;
import android.view.View;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * "Yes" of the leave dialog: closes it and the screen without a result.
 */
public class LeaveConfirmListener implements View.OnClickListener {
    public final EditEraserActivity activity;
    public final Dialog dialog;

    public LeaveConfirmListener(EditEraserActivity act, Dialog d) {
        activity = act;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
