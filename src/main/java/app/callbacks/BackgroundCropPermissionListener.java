/*
 * Prepares and starts a crop of a background image once the requested permissions are granted.
 * When imagePath is the text "null", the source is the bundled transparent card drawable, cached
 * as a JPEG under the app files directory and keyed by height and width. For any other path, the
 * activity's cropImageFromPath takes over. For the drawable source it builds uCrop extras with a
 * timestamped output file and either a fixed ratio from the shared reference view holder or eight
 * selectable presets. It then launches UCropActivity through the activity's cropLauncher. A
 * permanent denial shows the permission dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCropActivity;

import androidx.core.content.ContextCompat;

import intrinsics.KotlinIntrinsics;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import com.yalantis.ucrop.model.AspectRatio;

public final class BackgroundCropPermissionListener implements MultiplePermissionsListener {

    public final BGImageActivity activity;
    /**
     * The literal text "null", not a null reference, selects the bundled drawable; a real null
     * reference ends up doing nothing.
     */
    public final String imagePath;
    public final int height;
    /**
     * Height and width only name the cache file: height 720 and width 1280 give
     * filesDir/bg720/1280.
     */
    public final int width;

    public BackgroundCropPermissionListener(BGImageActivity activity, String imagePath, int height, int width) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.height = height;
        this.width = width;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        KotlinIntrinsics.checkNotNullParameter(permissions, "permissions");
        KotlinIntrinsics.checkNotNullParameter(token, "token");
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        KotlinIntrinsics.checkNotNullParameter(report, "report");
        if (report.areAllPermissionsGranted()) {
            BGImageActivity.initPreferences(this.activity);
            try {
                // Clears any stored colour before a new image background is chosen.
                this.activity.hexColor = "";
                // Stays null on the path branch and when writing the cache fails, which skips the
                // crop launch below.
                Uri uri = null;
                if (KotlinIntrinsics.areEqual(this.imagePath, "null")) {
                    Bitmap maskBitmap = BitmapFactory.decodeResource(this.activity.getResources(), (int) R.drawable.transparent_card_bg);
                    File file = new File(this.activity.getFilesDir(), "/bg" + this.height + '/');
                    File mFile = new File(file, String.valueOf(this.width));
                    // Reuse the cached background, otherwise write the bundled drawable to it first.
                    if (mFile.exists()) {
                        uri = Uri.fromFile(mFile);
                    } else {
                        FileOutputStream output = null;
                        try {
                            if (!file.exists()) {
                                // The bg<height> directory must exist before FileOutputStream
                                // opens a file inside it, or the open fails with an IOException.
                                file.mkdirs();
                            }
                            output = new FileOutputStream(mFile);
                            maskBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                            output.close();
                            uri = Uri.fromFile(mFile);
                        } catch (IOException mException) {
                            mException.printStackTrace();
                            Toast.makeText(this.activity, "Could not create the background image", Toast.LENGTH_SHORT).show();
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    String str = this.imagePath;
                    if (str != null) {
                        // cropImageFromPath handles this source itself; nothing more is launched
                        // here because uri is still null.
                        this.activity.cropImageFromPath(str);
                    }
                }
                if (uri != null) {
                    // The millisecond timestamp gives each crop its own output file in the files
                    // directory.
                    String destinationFileName = "SampleCropImage" + System.currentTimeMillis() + ".png";
                    Uri destinationUri = Uri.fromFile(new File(this.activity.getFilesDir(), destinationFileName));
                    Bundle options = new Bundle();
                    options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this.activity, R.color.colorPrimary));
                    // A fixed ratio is used only when both stored dimensions are non-zero;
                    // otherwise the user picks from presets.
                    if (AppMainApplication.Companion.getInstance2().getRefViewHold().width != 0 && AppMainApplication.Companion.getInstance2().getRefViewHold().height != 0) {
                        // The stored ratio has the form width:height, e.g. "1280:720" splits into
                        // 1280 and 720. A non-numeric or missing part throws, and the outer catch
                        // drops the crop.
                        List splitRatio = StringsKt.split(AppMainApplication.Companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                        float ratioX = Integer.parseInt((String) splitRatio.get(0));
                        float size = Integer.parseInt((String) splitRatio.get(1));
                        // uCrop receives the raw numbers as X and Y, so 1280 and 720 lock the
                        // frame to 16:9.
                        options.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX);
                        options.putFloat("com.yalantis.ucrop.AspectRatioY", size);
                    } else {
                        AspectRatio[] aspectRatio = {
                                new AspectRatio("1:1", 1.0F, 1.0F),
                                new AspectRatio("3:2", 3.0F, 2.0F),
                                new AspectRatio("2:3", 2.0F, 3.0F),
                              new AspectRatio("4:3", 4.0F, 3.0F),
                               new AspectRatio("3:4", 3.0F, 4.0F),
                               new AspectRatio("16:9", 16.0F, 9.0F),
                                new AspectRatio("5:4", 5.0F, 4.0F),
                               new AspectRatio("4:5", 4.0F, 5.0F)
                        };

                        Object[] formatArgs = aspectRatio;
                        int count = aspectRatio.length;

                        if (count < 0) {
                            formatArgs = new Object[]{0, count};
                            String message = String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", Arrays.copyOf((Object[]) formatArgs, formatArgs.length));
                            throw new IllegalArgumentException(message);
                        }

                        // Index 0 pre-selects the first preset, 1:1.
                        options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);

                        // putParcelableArrayList needs an ArrayList, so the array is copied into
                        // one.
                        options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatio)));
                    }

                    Intent intent = new Intent();
                    Bundle args = new Bundle();
                    args.putParcelable("com.yalantis.ucrop.InputUri", uri);
                    args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                    // Input URI, output URI and the options share one extras bundle under uCrop's
                    // key names.
                    args.putAll(options);
                    intent.setClass(this.activity, UCropActivity.class);
                    intent.putExtras(args);
                    this.activity.cropLauncher.launch(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked separately from the grant branch, so it runs even after a failed preparation.
        if (report.isAnyPermissionPermanentlyDenied()) {
            BGImageActivity.showPermissionDialog(this.activity);
        }

    }
}
