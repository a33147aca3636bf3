package bd;

import android.app.ProgressDialog;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Waits (at most 20 s) until the screen has decoded its photo, then closes the import dialog,
 * whose dismiss listener builds the eraser view on the UI thread.
 */
public class ImportRunnable implements Runnable {
    public final EditEraserActivity activity;
    public final ProgressDialog dialog;

    public ImportRunnable(EditEraserActivity act, ProgressDialog d) {
        activity = act;
        dialog = d;
    }

    @Override
    public void run() {
        try {
            for (int i = 0; i < 200 && activity.photoBitmap == null; i++) {
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
