package app.alert;

import android.app.Activity;

/*
 * Compile-only placeholder for app.alert.AlertHelper: the editor issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class AlertHelper {
    public AlertHelper(Activity activity) {
    }

    public void showInfo(String message) {
    }

    public void showWarning(String message) {
    }
}
