/*
 * Runs two steps of a background-image crop flow for BGImageActivity, and the mode given at
 * construction picks the step. In any mode other than 0 it receives a picked image Uri and builds
 * a timestamped PNG destination in the activity's files directory. It then fills uCrop options
 * from the shared preview holder and launches UCropActivity through the activity's cropLauncher.
 * In mode 0 it receives an ActivityResult, copies uCrop's output Uri and image size into the
 * activity's selectedImageUri, selectedIndex and ratio fields, then calls finishWithSelection.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.yalantis.ucrop.UCropActivity;

import intrinsics.KotlinIntrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BGImageCropLauncher implements ActivityResultCallback {

    /**
     * Activity whose fields this callback reads and writes, and whose cropLauncher starts the crop
     * screen.
     */
    public final BGImageActivity activity;
    /**
     * Picks the branch in onActivityResult: 0 expects an ActivityResult, any other value expects a
     * Uri. The argument's runtime type must match, because each branch casts it.
     */
    public final int mode;

    public BGImageCropLauncher(BGImageActivity bgImageActivity, int mode) {
        this.mode = mode;
        this.activity = bgImageActivity;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (mode) {
            case 0:
                BGImageActivity activity = this.activity;
                ActivityResult result = (ActivityResult) o;
                int initFlag = BGImageActivity.INIT_FLAG;

                KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
                int resultCode = result.getResultCode();
                // Only RESULT_OK and the uCrop error code are handled. Any other result code, such
                // as a cancelled crop, leaves the activity unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    Intent intentCrop = result.getData();
                    // The output Uri is assigned inside the condition, so selectedImageUri is
                    // written whenever result data exists. The remaining steps run only when that
                    // Uri is non-null.
                    if (intentCrop != null
                            && (activity.selectedImageUri = (Uri) intentCrop.getParcelableExtra("com.yalantis.ucrop.OutputUri")) != null) {
                        // The crop width goes into selectedIndex. A missing width or height extra
                        // defaults to -1.
                        activity.selectedIndex = intentCrop.getIntExtra("com.yalantis.ucrop.ImageWidth", -1);
                        int height = intentCrop.getIntExtra("com.yalantis.ucrop.ImageHeight", -1);
                        int width = activity.selectedIndex;
                        // Guards the modulo: with a height of 0, width % height would throw
                        // ArithmeticException.
                        if (height != 0) {
                            activity.gcd(height, width % height);
                        }
                        // The ratio holds the raw, unreduced sizes: a 1920 by 1080 crop gives
                        // "1920:1080", and missing extras give "-1:-1".
                        activity.ratio = width + ":" + height;
                        try {
                            // An exception from finishing is printed and not rethrown.
                            activity.finishWithSelection();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == 96) {
                    Intent errorIntent = result.getData();
                    if (errorIntent != null) {
                        Throwable error = (Throwable) errorIntent.getSerializableExtra("com.yalantis.ucrop.Error");
                        if (error != null) {
                            // Uses a fixed message when the error has no localized message.
                            Toast.makeText(activity, error.getLocalizedMessage() != null ? error.getLocalizedMessage() : "Error occurred! ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                BGImageActivity bgActivity = this.activity;
                Uri uri = (Uri) o;
                int bgInitFlag = BGImageActivity.INIT_FLAG;
                KotlinIntrinsics.checkNotNullParameter(bgActivity, "this$0");
                try {
                    Uri fromFile;
                    // The millisecond timestamp gives each crop its own file name, so repeated
                    // crops do not reuse one destination file.
                    String baseName = "SampleCropImage" + System.currentTimeMillis();
                    String filename = baseName + ".png";
                    // From API 29 the file Uri is passed through MediaStore.setRequireOriginal.
                    // Older versions use the plain file Uri.
                    if (Build.VERSION.SDK_INT >= 29) {
                        fromFile = MediaStore.setRequireOriginal(Uri.fromFile(new File(bgActivity.getFilesDir(), filename)));
                        KotlinIntrinsics.checkNotNullExpressionValue(fromFile, "{\n                MediaS\u2026FileName)))\n            }");
                    } else {
                        fromFile = Uri.fromFile(new File(bgActivity.getFilesDir(), filename));
                        KotlinIntrinsics.checkNotNullExpressionValue(fromFile, "{\n                Uri.fr\u2026nFileName))\n            }");
                    }
                    Uri uriTo = fromFile;
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.yalantis.ucrop.ToolbarColor", androidx.core.content.ContextCompat.getColor(bgActivity, R.color.colorPrimary));
                    AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                    // If no preview size has been chosen (width or height is 0), the user may pick
                    // from eight preset ratios, with the first, 1:1, selected. Otherwise the crop
                    // is fixed to the ratio stored on the preview holder.
                    if (companion.getInstance2().getRefViewHold().width == 0 || companion.getInstance2().getRefViewHold().height == 0) {
                        com.yalantis.ucrop.model.AspectRatio aspect1_11 = new com.yalantis.ucrop.model.AspectRatio("1:1", 1.0f, 1.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect3_2 = new com.yalantis.ucrop.model.AspectRatio("3:2", 3.0f, 2.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect2_3 = new com.yalantis.ucrop.model.AspectRatio("2:3", 2.0f, 3.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect4_3 = new com.yalantis.ucrop.model.AspectRatio("4:3", 4.0f, 3.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect3_4 = new com.yalantis.ucrop.model.AspectRatio("3:4", 3.0f, 4.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect16_9 = new com.yalantis.ucrop.model.AspectRatio("16:9", 16.0f, 9.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect5_4 = new com.yalantis.ucrop.model.AspectRatio("5:4", 5.0f, 4.0f);
                        com.yalantis.ucrop.model.AspectRatio aspect4_5 = new com.yalantis.ucrop.model.AspectRatio("4:5", 4.0f, 5.0f);
                        com.yalantis.ucrop.model.AspectRatio[] arrAspectRatios = { aspect1_11, aspect3_2, aspect2_3, aspect4_3, aspect3_4, aspect16_9, aspect5_4, aspect4_5 };
                        bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                        bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<com.yalantis.ucrop.model.AspectRatio>(Arrays.asList(arrAspectRatios)));
                    } else {
                        // The stored ratio is split on ':' and each side is parsed as an integer,
                        // so "16:9" sets X to 16 and Y to 9. A value without two integer parts
                        // throws, and the outer catch then skips the launch.
                        List parts = kotlin.text.StringsKt.split(companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                        float w = Integer.parseInt((String) parts.get(0));
                        float h = Integer.parseInt((String) parts.get(1));
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", w);
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", h);
                    }

                    // A null Uri launches nothing.
                    if (uri != null) {
                        Intent intentCrop = new Intent();
                        Bundle extras = new Bundle();
                        extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                        extras.putParcelable("com.yalantis.ucrop.OutputUri", uriTo);
                        // The option bundle is merged into the same extras as the input and output
                        // Uris.
                        extras.putAll(bundle);
                        intentCrop.setClass(bgActivity, UCropActivity.class);
                        intentCrop.putExtras(extras);
                        bgActivity.cropLauncher.launch(intentCrop, null);
                    }
                } catch (Exception e) {
                    // Any failure while building or launching the crop intent is only printed, so
                    // no crop screen opens.
                    e.printStackTrace();
                }
                break;
        }
    }
}
