/*
 * Saves the logo being edited as a user template. invoke captures the editor's sticker view as a
 * bitmap, stores the activity's current bitmap as a temporary image whose path goes to the static
 * brandText, then scales the capture and saves it. If a non-empty path comes back, it fills a
 * TemplateInfo from activity fields, the shared reference view size and the seek bar progress. It
 * inserts that record through a new DatabaseHelper and passes the insert result to
 * onTemplateSaved. The binding must be initialised before invoke runs.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.xiaopo.flying.sticker.StickerView;

import app.database.DatabaseHelper;
import app.databinding.CreatePosterBinding;
import app.model.TemplateInfo;
import app.util2.BitmapUtils;
import app.util2.ImageSaver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
public final class ExportLogoAction extends Lambda implements Function0 {
    public final CreateLogoActivity activity;

    public ExportLogoAction(CreateLogoActivity createLogoActivity) {
        super(0);
        this.activity = createLogoActivity;
    }

    @Override
    public Object invoke() {
        CreatePosterBinding createPosterBinding = this.activity.binding;
        DatabaseHelper databaseHelper = null;
        if (createPosterBinding != null) {
            StickerView mainRel = createPosterBinding.mainRel;
            KotlinIntrinsics.checkExpressionNotNull(mainRel, "binding.mainRel");
            // The capture comes from the live view, while the temp image below comes from
            // currentBitmap, so the two images can differ.
            Bitmap responseBitmap = CreateLogoActivity.captureView(this.activity, mainRel);
            CreateLogoActivity source = this.activity;
            Bitmap createBitmap = source.currentBitmap;
            // With no current bitmap, String.valueOf turns the null into the text "null", so
            // brandText itself is never null after this line.
            CreateLogoActivity.brandText = String.valueOf(createBitmap == null ? null : ImageSaver.INSTANCE.saveTempImage(source, createBitmap));
            // Any exception from scaling through the insert is logged, and the action still
            // returns Unit.
            try {
                ImageSaver util = ImageSaver.INSTANCE;
                CreateLogoActivity target = this.activity;
                // offsetX and offsetY are truncated to int and used as the target width and height
                // of the saved image.
                Bitmap scaledBitmap = BitmapUtils.scaleBitmap(responseBitmap, (int) target.offsetX, (int) target.offsetY);
                KotlinIntrinsics.checkNotNull(scaledBitmap);
                String path = util.saveImage(target, scaledBitmap);
                if (path != null) {
                    if (path.length() > 0) {
                        TemplateInfo info = new TemplateInfo(0, 0, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, false, 262143);
                        info.tHUMB_URI = path;
                        CreateLogoActivity createLogoActivity = this.activity;
                        info.fRAME_NAME = createLogoActivity.author;
                        info.rATIO = createLogoActivity.ratio;
                        AppMainApplication.AppCompanion companion = AppMainApplication.Companion;
                        info.width = companion.getInstance2().getRefViewHold().width;
                        info.height = companion.getInstance2().getRefViewHold().height;
                        CreateLogoActivity createLogoActivity2 = this.activity;
                        info.pROFILE_TYPE = createLogoActivity2.filterName;
                        // The size limit is stored as text because sEEK_VALUE is a string field.
                        info.sEEK_VALUE = String.valueOf(createLogoActivity2.maxSizeLimit);
                        info.tYPE = "USER";
                        info.setTEMP_PATH(CreateLogoActivity.brandText);
                        info.setTEMPCOLOR(this.activity.fontName);
                        info.setOVERLAY_NAME(this.activity.category);
                        CreatePosterBinding createPosterBinding2 = this.activity.binding;
                        if (createPosterBinding2 != null) {
                            info.oVERLAY_OPACITY = createPosterBinding2.seek.getProgress();
                            // Saved logos always record a blur of 0, whatever the editor shows.
                            info.oVERLAY_BLUR = 0;
                            Context applicationContext = this.activity.getApplicationContext();
                            databaseHelper = new DatabaseHelper(applicationContext);
                            // The insert result and the open helper both go to onTemplateSaved;
                            // the helper is closed below only after this call returns.
                            CreateLogoActivity.onTemplateSaved(this.activity, databaseHelper.insertTemplate(info), databaseHelper);
                        } else {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    // The helper is created only when the saved path is non-empty, so with an
                    // empty path there is nothing to close.
                    if (databaseHelper != null) {
                        databaseHelper.close();
                    }
                }
            } catch (Exception unused) {
                Log.e("ExportLogoAction", "Saving the logo template failed", unused);
                if (databaseHelper != null) {
                    databaseHelper.close();
                }
            }
        } else {
            KotlinIntrinsics.throwUninitialized("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
