/*
 * Handles two activity results for BackgroundForEditActivity, chosen by the constructor's int.
 * Type 0 takes a picked image Uri and launches UCropActivity through the activity's
 * permissionSettingsLauncher, fixing the crop ratio to the holder's aspectRatio when a canvas size
 * is set. Any other type takes a photo list result, shows a non-cancellable progress dialog and
 * starts a Glide preload of the first photo's regular URL with a CropImageLoadListener. The holder
 * from AppMainApplication is read here and set by other code.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto;
import com.yalantis.ucrop.UCropActivity;

import com.yalantis.ucrop.model.AspectRatio;
import androidx.core.content.ContextCompat;
import intrinsics.KotlinIntrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ImageResultHandler implements ActivityResultCallback {
    public final BackgroundForEditActivity activity;
    /**
     * 0 handles a Uri result; every other value handles an ActivityResult, and the cast fails if
     * the launcher delivers the other kind.
     */
    public final int type;

    public ImageResultHandler(BackgroundForEditActivity backgroundForEditActivity, int i) {
        this.type = i;
        this.activity = backgroundForEditActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        ArrayList arrayList = null;
        switch (i) {
            case 0: {
                BackgroundForEditActivity editActivity = this.activity;
                Uri uri = (Uri) obj;
                int initialIndex = BackgroundForEditActivity.initialIndex;
                KotlinIntrinsics.checkNotNullParameter(editActivity, "this$0");
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SampleCropImage");
                    sb.append(System.currentTimeMillis());
                    sb.append(".png");
                    String fileName = sb.toString();
                    // The timestamp keeps each output name distinct in the app's files directory;
                    // from API 29 the file Uri is passed through MediaStore.setRequireOriginal.
                    Uri outputUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.setRequireOriginal(Uri.fromFile(new File(editActivity.getFilesDir(), fileName))) : Uri.fromFile(new File(editActivity.getFilesDir(), fileName));
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(editActivity, R.color.colorPrimary));
                    // Without a chosen canvas size the user may pick any preset ratio
                    if (AppMainApplication.Companion.getInstance2().getRefViewHold().width == 0 || AppMainApplication.Companion.getInstance2().getRefViewHold().height == 0) {
                        AspectRatio[] aspectRatios = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                        // Index 0 makes "1:1" the ratio selected when the crop screen opens.
                        bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                        bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList(Arrays.asList(aspectRatios)));
                    } else {
                        // For a ratio of "16:9" this yields X 16 and Y 9; a part that is not a
                        // whole number, or a missing colon, throws and ends in the catch below
                        // without launching the crop.
                        List split = StringsKt.split(AppMainApplication.Companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                        float ratioX = Integer.parseInt((String) split.get(0));
                        float ratioY = Integer.parseInt((String) split.get(1));
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX);
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", ratioY);
                    }
                    // A null Uri launches no crop, though the output name and options have already
                    // been built.
                    if (uri != null) {
                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                        extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                        extras.putAll(bundle);
                        intent.setClass(editActivity, UCropActivity.class);
                        intent.putExtras(extras);
                        editActivity.permissionSettingsLauncher.launch(intent);
                    }
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            default: {
                BackgroundForEditActivity editActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                int initialIndex = BackgroundForEditActivity.initialIndex;
                KotlinIntrinsics.checkNotNullParameter(editActivity, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled or failed result is ignored.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent data = result.getData();
                if (data != null) {
                    arrayList = data.getParcelableArrayListExtra("EXTRA_PHOTOS");
                }
                if (arrayList == null) {
                    return;
                }
                // Only the first photo of the returned list is used.
                String regular = ((UnsplashPhoto) arrayList.get(0)).getUrls().getRegular();
                if (regular == null) {
                    return;
                }
                File filesDir = editActivity.getFilesDir();
                // The dialog is made non-cancellable before the load starts, so back press or an
                // outside touch cannot close it while the image loads.
                editActivity.selectionState.showProgressDialog(editActivity, "Please Wait...");
                Dialog dialog = editActivity.selectionState.dialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                // preload() fetches the bitmap without a target view; the result goes to
                // CropImageLoadListener together with the files directory.
                com.bumptech.glide.Glide.with(editActivity).asBitmap().load(regular).listener(new CropImageLoadListener(editActivity, filesDir)).preload();
                return;
            }
        }
    }
}
