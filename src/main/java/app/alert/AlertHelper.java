package app.alert;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages over the editor, such as the layers panel's "Image Locked".
 */
public final class AlertHelper {
    private final Activity activity;

    public AlertHelper(Activity activity) {
        this.activity = activity;
    }

    public void showInfo(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showWarning(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
