/*
 * Acts as the activity-result callback for two pickers on the background image screen, chosen by
 * kind, and as Dexter's error listener. Kind 1 reads a photo list from the EXTRA_PHOTOS extra and
 * crops the regular-size URL of the first photo. Any other kind stores the returned data URI on
 * the activity and finishes with it. Both branches act only on result code -1, which is
 * Activity.RESULT_OK.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;

public final class BGImagePickerCallback implements PermissionRequestErrorListener, ActivityResultCallback<ActivityResult> {

    /**
     * Selects the onActivityResult branch: 1 for the photo-list result, anything else for a plain
     * URI result.
     */
    public final int kind;
    public final BGImageActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult activityResult) {
        switch (kind) {
            case 1: {
                BGImageActivity this$0 = this.activity;
                int i = BGImageActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(this$0, "this$0");
                if (activityResult.getResultCode() == -1) {
                    ArrayList<UnsplashPhoto> parcelableArrayListExtra=null;
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        parcelableArrayListExtra = intent.getParcelableArrayListExtra("EXTRA_PHOTOS");
                    }
                    if (parcelableArrayListExtra!=null){
                        // Only the first photo is used; an empty list throws
                        // IndexOutOfBoundsException here, and a null regular URL skips the crop.
                        String regular = parcelableArrayListExtra.get(0).getUrls().getRegular();
                        if (regular!=null){
                            this$0.cropImageFromPath(regular);
                        }
                    }
                }
                return;
            }
            default: {
                BGImageActivity this$0 = this.activity;
                int i = BGImageActivity.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameterNotNull(this$0, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A successful plain result is expected to carry an intent; the check guards
                    // the getData call below.
                    KotlinIntrinsics.checkNotNull(intent);
                    this$0.selectedImageUri = intent.getData();
                    this$0.finishWithSelection();
                }
                return;
            }
        }
    }

    public BGImagePickerCallback(BGImageActivity bGImageActivity, int kind) {
        this.kind = kind;
        this.activity = bGImageActivity;
    }

    @Override
    public void onError(DexterError dexterError) {
        Activity activity2 = this.activity;
        int i = BGImageActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkParameterNotNull(activity2, "this$0");
        // A Dexter error only produces a short toast (duration 0 is Toast.LENGTH_SHORT), and the
        // request is not retried.
        Toast.makeText(activity2.getApplicationContext(), "Error occurred! ", 0).show();
    }
}
