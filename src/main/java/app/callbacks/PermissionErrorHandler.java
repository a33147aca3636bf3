/*
 * Handles two outcomes for BackgroundForEditActivity: the result of the uCrop screen and a Dexter
 * permission request error. A successful crop stores the output URI on the activity. The URI is
 * then returned either through the activity's native ad helper or as the activity's own result
 * before it finishes. A crop error shows its message as a toast, and a permission error shows a
 * short generic toast.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import ads.AdViewHolder;
import intrinsics.KotlinIntrinsics;

public final class PermissionErrorHandler implements PermissionRequestErrorListener, ActivityResultCallback {
    public final BackgroundForEditActivity activity;
    public final int callbackId;

    public PermissionErrorHandler(BackgroundForEditActivity backgroundForEditActivity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = backgroundForEditActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        BackgroundForEditActivity backgroundForEditActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int initialIndex = BackgroundForEditActivity.initialIndex;
        KotlinIntrinsics.checkNotNullParameter(backgroundForEditActivity, "this$0");
        // -1 is Activity.RESULT_OK and 96 is uCrop's error result code. A cancelled crop (0)
        // matches neither branch and does nothing.
        int resultCode = result.getResultCode();
        if (resultCode == -1) {
            Intent data = result.getData();
            // A success that carries no result data changes nothing.
            if (data != null) {
                backgroundForEditActivity.croppedImageUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                Intent intent = new Intent();
                Uri uri = backgroundForEditActivity.croppedImageUri;
                // If uCrop gave no output URI, the reply intent is still sent, only without data
                // and without the "hex" extra.
                if (uri != null) {
                    intent.setData(uri);
                    intent.putExtra("hex", "");
                }
                AdViewHolder adViewHolder = backgroundForEditActivity.nativeAdHelper;
                // When the ad helper is present, it takes the intent and this method returns
                // without finishing the activity. Otherwise the activity ends with RESULT_OK and
                // the intent.
                if (adViewHolder != null) {
                    KotlinIntrinsics.checkNotNull(adViewHolder);
                    adViewHolder.deliverResult(intent);
                    return;
                }
                backgroundForEditActivity.setResult(-1, intent);
                backgroundForEditActivity.finish();
            }
        } else if (resultCode == 96) {
            Intent errorData = result.getData();
            // The fixed text is the fallback used when uCrop supplies no error or the error has no
            // message.
            String errorMessage = "Error occurred! ";
            if (errorData != null) {
                Throwable error = (Throwable) errorData.getSerializableExtra("com.yalantis.ucrop.Error");
                if (error != null && error.getMessage() != null) {
                    errorMessage = error.getMessage();
                }
            }
            Toast.makeText(backgroundForEditActivity.getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(DexterError dexterError) {
        // Every callbackId value ends in the same short toast; a duration of 0 is
        // Toast.LENGTH_SHORT.
        switch (callbackId) {
            case 0: {
                BackgroundForEditActivity errorActivity = activity;
                int initialIndex = BackgroundForEditActivity.initialIndex;
                KotlinIntrinsics.checkNotNullParameter(errorActivity, "this$0");
                Toast.makeText(errorActivity.getApplicationContext(), "Error occurred! ", 0).show();
                return;
            }
            default: {
                BackgroundForEditActivity errorActivity = activity;
                int initialIndex = BackgroundForEditActivity.initialIndex;
                KotlinIntrinsics.checkNotNullParameter(errorActivity, "this$0");
                Toast.makeText(errorActivity.getApplicationContext(), "Error occurred! ", 0).show();
                return;
            }
        }
    }
}
