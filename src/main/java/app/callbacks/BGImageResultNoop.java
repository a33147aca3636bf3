/*
 * Result callback that casts its argument to ActivityResult and reads BGImageActivity.INIT_FLAG,
 * and does nothing else; one shared instance is exposed.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;

public final class BGImageResultNoop implements ActivityResultCallback {
    public static final BGImageResultNoop instance = new BGImageResultNoop();

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        int initFlag = BGImageActivity.INIT_FLAG;
    }
}
