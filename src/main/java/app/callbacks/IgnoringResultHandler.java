/*
 * Shared callback that casts each incoming result to ActivityResult and then drops it; a value of
 * any other type makes the cast throw.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;

public final class IgnoringResultHandler implements ActivityResultCallback {
    public static final IgnoringResultHandler INSTANCE = new IgnoringResultHandler();

    // The result is received but not used
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        int index = BackgroundForEditActivity.initialIndex;
    }
}
