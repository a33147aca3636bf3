/*
 * Opens, at construction, the shared preferences file named after the package plus "_preferences"
 * in private mode 0, the name the platform's default preferences use, and exposes that one
 * instance through the field and getPrefs.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import intrinsics.KotlinIntrinsics;

public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        KotlinIntrinsics.checkExpressionNotNull(preferences, "getDefaultSharedPreferences(appContext)");
        this.preferences = preferences;
    }

    /** The preferences as ClickHandler reads them. */
    public SharedPreferences getPrefs() {
        return preferences;
    }
}
