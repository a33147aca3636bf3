/*
 * Turns a colour chosen in the colour picker dialog into a solid background image and sends it to
 * the uCrop screen. onColorSelected records the colour as a hex string on the activity, paints a
 * 720x720 bitmap with it, and writes the bitmap under the app's files directory. It then builds a
 * crop intent whose aspect-ratio options depend on the width and height held by the
 * application-wide reference view holder. The crop starts through the activity's cropLauncher, so
 * its result goes to whatever callback that launcher was registered with. Closing the picker
 * without a choice does nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.BGImageActivity;
import com.yalantis.ucrop.UCropActivity;

import colorpicker.ColorPickerDialog;
import androidx.core.content.ContextCompat;
import com.yalantis.ucrop.model.AspectRatio;
import intrinsics.KotlinIntrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class BGColorListener implements ColorPickerDialog.ColorPickListener {
    public final BGImageActivity activity;

    @Override // colorpicker.ColorPickerDialog.ColorPickListener
    public void onColorPickerClosed(ColorPickerDialog colorPickerDialog) {
    }

    public BGColorListener(BGImageActivity bGImageActivity) {
        this.activity = bGImageActivity;
    }

    @Override // colorpicker.ColorPickerDialog.ColorPickListener
    public void onColorSelected(ColorPickerDialog colorPickerDialog, int i) {
        BGImageActivity target = this.activity;
        int i1 = BGImageActivity.DEFAULT_FLAG;
        Objects.requireNonNull(target);
        // Masks off the alpha byte so only the six RGB hex digits remain; e.g. opaque red
        // 0xFFFF0000 becomes 0xFF0000 and formats as "#FF0000".
        String hexColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & i)}, 1));
        KotlinIntrinsics.checkExpressionNotNull(hexColor, "format(format, *args)");
        target.hexColor = hexColor;
        // The bitmap is filled with the full colour value including its alpha, unlike the hex
        // string, which drops it.
        Bitmap createBitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        createBitmap.eraseColor(i);
        File file;
        try {
            // The image goes in a bg subfolder of internal storage, created on first use; any
            // exception here returns before anything is written.
            File dir = new File(target.getFilesDir(), "/bg/");
            file = new File(dir, "tempcolor.png");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            Uri uri;
            try {
                fileOutputStream = new FileOutputStream(file);
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                uri = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                // A failed write is logged and reported to the user, and leaves uri null, which
                // skips the crop launch.
                Toast.makeText(target, "Could not create the colour image", Toast.LENGTH_SHORT).show();
                uri = null;
            }
            if (uri != null) {
                // The crop output gets a time-stamped name in the files root, so successive picks
                // do not overwrite one another's results.
                String str = "SampleCropImage" + System.currentTimeMillis() + ".png";
                Uri outputUri = Uri.fromFile(new File(target.getFilesDir(), str));
                Bundle options = new Bundle();
                options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(target, R.color.colorPrimary));
                AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                // A zero width or height in the shared reference holder means no fixed ratio is
                // set, so the user picks from eight presets with index 0 (1:1) selected; otherwise
                // the stored ratio is locked in.
                if (companion.getInstance2().getRefViewHold().width == 0 || companion.getInstance2().getRefViewHold().height == 0) {
                    AspectRatio[] ratios = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                    options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                    options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratios)));
                } else {
                    // The stored ratio must be two integers joined by a colon; e.g. "16:9" yields
                    // X 16 and Y 9, while a non-integer part throws NumberFormatException, which
                    // is caught below and only logged.
                    List L = StringsKt.split(companion.getInstance2().getRefViewHold().aspectRatio, new String[]{":"}, false, 0);
                    options.putFloat("com.yalantis.ucrop.AspectRatioX", Integer.parseInt((String) L.get(0)));
                    options.putFloat("com.yalantis.ucrop.AspectRatioY", Integer.parseInt((String) L.get(1)));
                }
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                // The option keys go into the same extras as the input and output URIs, so
                // UCropActivity receives everything in one bundle.
                extras.putAll(options);
                intent.setClass(target, UCropActivity.class);
                intent.putExtras(extras);
                target.cropLauncher.launch(intent, null);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
