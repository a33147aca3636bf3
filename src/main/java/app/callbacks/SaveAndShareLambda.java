/*
 * Saves and shares the design from CreateLogoActivity when invoked with true. It captures the
 * sticker canvas, scales it to the activity's offset size, saves it, records it as a "USER"
 * template in the database when a path comes back, then dismisses the progress dialog and opens
 * ShareImageActivity, behind an ad when an ad holder exists. Most steps read state the activity
 * set up beforehand (binding, currentBitmap, offsets, dataStore, savedUri).
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import ads.AdViewHolder;
import app.database.DatabaseHelper;
import app.databinding.CreatePosterBinding;
import app.model.TemplateInfo;
import app.util2.BitmapUtils;
import app.util2.ImageSaver;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity;
import com.xiaopo.flying.sticker.StickerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import intrinsics.KotlinIntrinsics;

/**
 * Runs with a Boolean, and false does nothing. Either way it returns Unit.INSTANCE.
 */
public final class SaveAndShareLambda extends Lambda implements Function1 {

    public final CreateLogoActivity activity;

    public SaveAndShareLambda(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException when unboxed, before any work starts.
        if (((Boolean) obj).booleanValue()) {
            CreateLogoActivity createLogoActivity = this.activity;
            CreatePosterBinding createPosterBinding = createLogoActivity.binding;
            DatabaseHelper databaseHelper = null;
            if (createPosterBinding == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            StickerView stickerView = createPosterBinding.mainRel;
            KotlinIntrinsics.checkNotNullExpressionValue(stickerView, "binding.mainRel");
            // The capture and the binding check run before the try block, so failures there are
            // not caught by the error handling below.
            Bitmap bitmapData = CreateLogoActivity.captureView(createLogoActivity, stickerView);
            CreateLogoActivity createLogoActivity2 = this.activity;
            Bitmap bitmap = createLogoActivity2.currentBitmap;
            // Stores the temp-image path in a static field that is later copied into the template.
            // With no currentBitmap, String.valueOf turns the null into the text "null".
            CreateLogoActivity.brandText = String.valueOf(bitmap == null ? null : ImageSaver.INSTANCE.saveTempImage(createLogoActivity2, bitmap));
            try {
                ImageSaver imageSaver = ImageSaver.INSTANCE;
                CreateLogoActivity createLogoActivity3 = this.activity;
                // The float offsets are cut to ints, so 720.9 becomes 720. A null scaled bitmap
                // throws in checkNotNull, and the catch below handles it.
                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmapData, (int) createLogoActivity3.offsetX, (int) createLogoActivity3.offsetY);
                KotlinIntrinsics.checkNotNull(scaledBitmap);
                String savedPath = imageSaver.saveImage(createLogoActivity3, scaledBitmap);
                Log.d("ratio", KotlinIntrinsics.stringPlus("==", this.activity.ratio));
                boolean hasPath = true;
                // A null or empty path skips the template record, but the dialog is still
                // dismissed and sharing still starts.
                if (savedPath != null) {
                    if (savedPath.length() <= 0) {
                        hasPath = false;
                    }
                    if (hasPath) {
                        // Store the finished design as a user template
                        TemplateInfo templateInfo = new TemplateInfo(0, 0, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, false, 262143);
                        templateInfo.tHUMB_URI = savedPath;
                        CreateLogoActivity createLogoActivity4 = this.activity;
                        templateInfo.fRAME_NAME = createLogoActivity4.author;
                        templateInfo.rATIO = createLogoActivity4.ratio;
                        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                        templateInfo.width = companion.getInstance2().getRefViewHold().width;
                        templateInfo.height = companion.getInstance2().getRefViewHold().height;
                        templateInfo.pROFILE_TYPE = this.activity.filterName;
                        templateInfo.sEEK_VALUE = String.valueOf(this.activity.maxSizeLimit);
                        templateInfo.tYPE = "USER";
                        templateInfo.setTEMP_PATH(CreateLogoActivity.brandText);
                        templateInfo.setTEMPCOLOR(this.activity.fontName);
                        templateInfo.setOVERLAY_NAME(this.activity.category);
                        CreatePosterBinding createPosterBinding2 = this.activity.binding;
                        if (createPosterBinding2 == null) {
                            KotlinIntrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        templateInfo.oVERLAY_OPACITY = createPosterBinding2.seek.getProgress();
                        templateInfo.oVERLAY_BLUR = 0;
                        Context applicationContext = this.activity.getApplicationContext();
                        databaseHelper = new DatabaseHelper(applicationContext);
                        // The row id returned by insertTemplate and the open helper are passed to
                        // the activity before the helper is closed just below.
                        CreateLogoActivity.onTemplateSaved(this.activity, databaseHelper.insertTemplate(templateInfo), databaseHelper);
                    }
                    // databaseHelper is non-null only when a template was inserted, so the helper
                    // is closed only on that path.
                    if (databaseHelper != null) {
                        databaseHelper.close();
                    }
                }
                // The progress dialog is closed before leaving for the share screen, whether or
                // not a template was stored.
                Dialog dialog = this.activity.dataStore.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(this.activity, ShareImageActivity.class);
                intent.putExtra("uri", this.activity.savedUri);
                CreateLogoActivity createLogoActivity5 = this.activity;
                // With an ad holder, showAdAndStart gets the Intent to start. Otherwise the share
                // screen opens directly.
                if (createLogoActivity5.dataHolder != null) {
                    AdViewHolder adViewHolder = createLogoActivity5.dataHolder;
                    KotlinIntrinsics.checkNotNull(adViewHolder);
                    adViewHolder.showAdAndStart(intent);
                } else {
                    createLogoActivity5.startActivity(intent);
                }
            } catch (Exception e) {
                Log.e("ratio", "save and share failed", e);
                if (databaseHelper != null) {
                    databaseHelper.close();
                }
                Dialog dialog2 = this.activity.dataStore.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
                Toast.makeText(this.activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
