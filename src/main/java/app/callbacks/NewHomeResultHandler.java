/*
 * Result callback that casts its argument to ActivityResult and reads
 * NewHomeActivity.DEFAULT_FLAG, and does nothing else; one shared instance is exposed.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;

public final class NewHomeResultHandler implements ActivityResultCallback {
    public static final NewHomeResultHandler instance = new NewHomeResultHandler();

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        int initFlag = NewHomeActivity.DEFAULT_FLAG;
    }
}
