/*
 * Handles the result of a Glide image request on the search screen. Both outcomes first close the
 * activity's progress dialog, and a loaded bitmap is saved to app storage and handed to UCrop for
 * cropping. The crop aspect ratio comes from the application's shared preview holder, so the
 * values stored there decide whether the user picks freely or is locked to one ratio. The crop
 * result returns through the activity's cropLauncher. Both callbacks return false, so Glide still
 * passes the outcome on to its target as usual.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;
import com.bumptech.glide.load.DataSource;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yalantis.ucrop.model.AspectRatio;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import intrinsics.KotlinIntrinsics;
import com.bumptech.glide.request.target.Target;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

// Callback listener for image loading
// This class implements the ImageLoadListener interface and handles the loading of images.
public final class SearchImageTarget implements RequestListener {
    /**
     * The search activity, which supplies the progress dialog, the files directory, the fromEditor
     * flag and the crop launcher.
     */
    public final SearchBackgroundActivity activity;
    public SearchImageTarget(SearchBackgroundActivity activity2) {
        this.activity = activity2;
    }

    // Callback method called when image loading fails
    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
            KotlinIntrinsics.checkNotNullParameter(model, "model");
            KotlinIntrinsics.checkNotNullParameter(target, "target");
            // Closing the dialog is wrapped, so a failure here is recorded in Crashlytics under a
            // custom key instead of being thrown out of the Glide callback.
            try {
                Dialog dialog = this.activity.progressDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                String message = e.getMessage();
                KotlinIntrinsics.checkNotNull(message);
                crashlytics.setCustomKey("setRVClickListner", message);
            }
            return false;

        }

        // Callback method called when image loading is successful
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // The request must load a Bitmap, because any other resource type makes this cast
            // throw.
            Bitmap bitmap = (Bitmap) resource;
            KotlinIntrinsics.checkNotNullParameter(bitmap, "resource");
            KotlinIntrinsics.checkNotNullParameter(model, "model");
            KotlinIntrinsics.checkNotNullParameter(target, "target");
            KotlinIntrinsics.checkNotNullParameter(dataSource, "dataSource");
            try {
                Dialog dialog = this.activity.progressDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                String message = e.getMessage();
                KotlinIntrinsics.checkNotNull(message);
                crashlytics.setCustomKey("searchClickListener", message);
            }
            File file = new File(this.activity.getFilesDir(), "localFileName.png");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The bitmap is encoded at quality 100 in memory and then written in one call to a
            // fixed file name in the files directory, so each load replaces the previous file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            try {
                // The stream is closed in finally even when writing fails. An IOException then
                // skips the crop launch and is only printed.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(byteArray);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                try {
                    Uri inputUri = Uri.fromFile(file);
                    StringBuilder sb = new StringBuilder();
                    sb.append("SampleCropImage");
                    sb.append(System.currentTimeMillis());
                    sb.append(".png");
                    // Each crop gets a fresh output name, SampleCropImage followed by the current
                    // milliseconds and .png, so earlier crops are kept.
                    Uri outputUri = Uri.fromFile(new File(this.activity.getFilesDir(), sb.toString()));
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(this.activity.getResources().getColor(R.color.colorPrimary));
                    // first is 0, which serves both as the index of the ratio's first part and as
                    // the split limit, where 0 means no limit.
                    int first = 0;
                    if (this.activity.fromEditor) {
                        AppMainApplication.AppCompanion appCompanion = AppMainApplication.Companion;
                        // When width or height is zero, UCrop offers eight presets, and index 2,
                        // the 2:3 entry, starts selected. Otherwise the stored ratio is split on
                        // the colon and locked; for example, "16:9" gives withAspectRatio(16, 9).
                        if (appCompanion.getInstance2().getRefViewHold().width == 0 || appCompanion.getInstance2().getRefViewHold().height == 0) {
                            options.setAspectRatioOptions(2, new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f));
                        } else {
                            List list = StringsKt.split(appCompanion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, first);
                            options.withAspectRatio(Integer.parseInt((String) list.get(first)), Integer.parseInt((String) list.get(1)));
                        }
                    } else {
                        // The non-editor path applies the same ratio rule.
                        AppMainApplication.AppCompanion appCompanion = AppMainApplication.Companion;
                        if (appCompanion.getInstance2().getRefViewHold().width == 0 || appCompanion.getInstance2().getRefViewHold().height == 0) {
                            options.setAspectRatioOptions(2, new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f));
                        } else {
                            List list = StringsKt.split(appCompanion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, first);
                            options.withAspectRatio(Integer.parseInt((String) list.get(first)), Integer.parseInt((String) list.get(1)));
                        }
                    }
                    // The crop intent is built by hand for UCropActivity. It carries the input and
                    // output URIs under UCrop's extra keys plus every option in
                    // options.mOptionBundle.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    bundle.putAll(options.mOptionBundle);
                    intent.setClass(this.activity, UCropActivity.class);
                    intent.putExtras(bundle);
                    this.activity.cropLauncher.launch(intent, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;

        }
}
