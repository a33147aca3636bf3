/*
 * Rebuilds the saved stickers of a CreateLogoActivity canvas from a map of saved entries, as a
 * Kotlin one-argument function that returns Unit. Entries are visited in sorted key order: an
 * ElementInfo with a non-blank path becomes a DrawableSticker built from its image file, a
 * TextInfo becomes a TextSticker, and each is added to the binding's mainRel StickerView. The
 * activity's currentColorIndex counts added entries, and when it equals the map size the canvas
 * shakes. The activity's dataStore dialog is then dismissed, onStickersRestored is called and
 * needsRefresh is set.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.Log;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.xiaopo.flying.sticker.StickerView;

import kotlin.Unit;
import app.databinding.CreatePosterBinding;
import com.xiaopo.flying.sticker.DrawableSticker;
import app.model.ElementInfo;
import app.sticker2.TextInfo;
import app.sticker2.TextSticker;
import app.utils.MiscUtils;
import kotlin.collections.CollectionsKt;
import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class StickerRestorer extends Lambda implements Function1 {
    /**
     * The activity whose binding, resources, typeface loader and counters every restored sticker
     * reads and updates.
     */
    public final CreateLogoActivity activity;

    public StickerRestorer(CreateLogoActivity createLogoActivity) {
        super(1);
        this.activity = createLogoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument must be a HashMap; another type fails the cast, and null fails the check on
        // the next line.
        HashMap hashMap = (HashMap) obj;
        KotlinIntrinsics.checkNotNullParameter(hashMap, "stickerObject");
        ArrayList arrayList = new ArrayList(hashMap.keySet());
        // Sorting uses the keys' natural order, so all keys must be mutually comparable; stickers
        // are then added in ascending key order.
        CollectionsKt.sort(arrayList);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object item = hashMap.get(arrayList.get(i));
            // Values that are neither ElementInfo nor TextInfo reach the continue at the end and
            // are not counted.
            if (item instanceof ElementInfo) {
                ElementInfo elementInfo = (ElementInfo) item;
                String stickerPath = elementInfo.sTKR_PATH;
                KotlinIntrinsics.checkNotNullExpressionValue(stickerPath, "stickerPath");
                // A blank path skips the entry through continue, so it is not counted in
                // currentColorIndex either.
                if (!StringsKt.isBlank(stickerPath)) {
                    CreateLogoActivity createLogoActivity = this.activity;
                    int templateId = CreateLogoActivity.currentTemplateId;
                    Objects.requireNonNull(createLogoActivity);
                    String path = elementInfo.sTKR_PATH;
                    // decodeFile returns null if the file cannot be decoded; the sticker is then
                    // built around a drawable with no bitmap.
                    Bitmap decodeFile = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                    int width = elementInfo.wIDTH;
                    int height = elementInfo.hEIGHT;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(createLogoActivity.getResources(), decodeFile);
                    DrawableSticker drawableSticker = new DrawableSticker(bitmapDrawable, width, height);
                    drawableSticker.setOrder(elementInfo.oRDER);
                    drawableSticker.imagePath = path;
                    // The blur, shadow, hue and tint values tested below are read from the sticker
                    // after this call, not from elementInfo directly.
                    drawableSticker.applyElementInfo(elementInfo);
                    // Set after applyElementInfo, so restored image stickers start unlocked
                    // whatever that call set.
                    drawableSticker.locked = false;
                    Bitmap processedBitmap = decodeFile;
                    // When blur is set it is applied first and a shadow, if any, is drawn around
                    // the blurred result; with only a shadow, it is applied to the decoded bitmap;
                    // with neither, the decoded bitmap is kept.
                    if (drawableSticker.blurSize > 0) {
                        processedBitmap = drawableSticker.applyBlur(decodeFile, 1.0f, drawableSticker.blurSize, drawableSticker.blurColor);
                        int shadowRadius = drawableSticker.shadowRadius;
                        if (shadowRadius > 0) {
                            int shadowColor = drawableSticker.shadowColor;
                            processedBitmap = createLogoActivity.applyShadow(processedBitmap, shadowColor, shadowRadius, drawableSticker.shadowDx, drawableSticker.shadowDy);
                        }
                    } else if (drawableSticker.shadowRadius > 0) {
                        processedBitmap = createLogoActivity.applyShadow(processedBitmap, drawableSticker.shadowColor, drawableSticker.shadowRadius, drawableSticker.shadowDx, drawableSticker.shadowDy);
                    } else if (drawableSticker.blurSize > 0) {
                        processedBitmap = drawableSticker.applyBlur(processedBitmap, 1.0f, drawableSticker.blurSize, drawableSticker.blurColor);
                    }
                    // If processing produced no bitmap, the drawable made from the decoded file is
                    // kept.
                    if (processedBitmap != null) {
                        bitmapDrawable = new BitmapDrawable(createLogoActivity.getResources(), processedBitmap);
                    }
                    drawableSticker.drawable = bitmapDrawable;
                    // Hue takes precedence over tint: a non-zero hue gets a hue-rotation filter,
                    // otherwise a non-zero tint is multiplied in, and with both zero any filter is
                    // cleared; mutate() keeps the filter off drawables sharing the same state.
                    if (drawableSticker.hue != 0 || drawableSticker.tintColor != 0) {
                        if (drawableSticker.hue != 0) {
                            drawableSticker.drawable.mutate().setColorFilter(MiscUtils.hueRotateFilter(drawableSticker.hue));
                        } else if (drawableSticker.tintColor != 0) {
                            drawableSticker.drawable.mutate().setColorFilter(drawableSticker.tintColor, PorterDuff.Mode.MULTIPLY);
                        } else {
                            drawableSticker.drawable.mutate().setColorFilter(null);
                        }
                    } else {
                        drawableSticker.drawable.mutate().setColorFilter(null);
                    }
                    float posX = elementInfo.pOS_X;
                    float posY = elementInfo.pOS_Y;
                    int order = elementInfo.oRDER;
                    CreatePosterBinding binding = createLogoActivity.binding;
                    // binding is a lateinit property: reading it before the activity sets it
                    // throws UninitializedPropertyAccessException, and the throw null after it is
                    // never reached.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    StickerView stickerView = binding.mainRel;
                    float viewWidth = stickerView.getWidth();
                    binding = createLogoActivity.binding;
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view's current width and height are passed along with the saved
                    // position, screen density and rotation; before layout both sizes read 0.
                    stickerView.addStickerAt(drawableSticker, order, viewWidth, binding.mainRel.getHeight(), posX, posY, DisplayUtils.getDensity(), elementInfo.rOTATION, false);
                    binding = createLogoActivity.binding;
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Objects.requireNonNull(binding.mainRel);
                    // The static StickerView.handlingSticker is cleared after each add, then
                    // invalidate() requests a redraw of mainRel.
                    StickerView.handlingSticker = null;
                    binding = createLogoActivity.binding;
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.mainRel.invalidate();
                } else {
                    continue;
                }
            } else if (item instanceof TextInfo) {
                CreateLogoActivity createLogoActivity = this.activity;
                TextInfo textInfo = (TextInfo) item;
                int templateId = CreateLogoActivity.currentTemplateId;
                Objects.requireNonNull(createLogoActivity);
                // The TextSticker keeps textInfo as owner and takes its text, spacing and color
                // before the size is worked out.
                TextSticker textSticker = new TextSticker(createLogoActivity);
                textSticker.owner = textInfo;
                textSticker.setText(textInfo.TEXT);
                textSticker.setLetterSpacing(textInfo.letterSpacing);
                textSticker.lineSpacingMult = textInfo.lineSpacing;
                textSticker.setTextColor(textInfo.TEXT_COLOR);
                float textSize;
                // With hasChanges set, the saved minimum size times currentScale is used for both
                // the text size and the minimum; otherwise the size is scaled to the canvas and
                // the minimum set 10% below it.
                if (createLogoActivity.hasChanges) {
                    textSize = textInfo.minTextSizePixels * textInfo.currentScale;
                    textSticker.minTextSize = textSize;
                } else {
                    // Only the second part of ratio is used; for ratio "16:9", a canvas 900 px
                    // tall and a saved 3.0, the size is 900 * 3.0 / 9 = 300 and the minimum 270. A
                    // ratio without a colon throws here.
                    String ratioHeight = StringsKt.split(createLogoActivity.ratio, new String[]{":"}, false, 0).get(1);
                    Log.e("size", KotlinIntrinsics.stringPlus("==", Float.valueOf(textInfo.minTextSizePixels)));
                    CreatePosterBinding sizeBinding = createLogoActivity.binding;
                    if (sizeBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Scale the saved size from the template's ratio height to the canvas height
                    textSize = (float) (((double) sizeBinding.mainRel.getHeight()) * textInfo.minTextSizePixels / Double.parseDouble(ratioHeight));
                    textSticker.minTextSize = textSize - (textSize / 10.0f);
                }
                textSticker.setTextSize(textSize);
                // 0 aligns normal, 1 centers, 2 aligns opposite; any other value leaves the
                // sticker's own alignment.
                int fontAlignment = textInfo.fontAlignment;
                if (fontAlignment != 0) {
                    if (fontAlignment != 1) {
                        if (fontAlignment == 2) {
                            textSticker.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        }
                    } else {
                        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                    }
                } else {
                    textSticker.alignment = Layout.Alignment.ALIGN_NORMAL;
                }
                textSticker.setUnderlined(textInfo.underline != 0);
                int bold = textInfo.bold;
                // The style matches the Typeface constants: bold and italic give 3, italic alone
                // 2, bold alone 1, otherwise 0; a flag counts only when it equals exactly 1.
                int textStyle = bold == 1 && textInfo.italic == 1 ? 3 : textInfo.italic == 1 ? 2 : bold == 1 ? 1 : 0;
                String fontName = textInfo.FONT_NAME;
                textSticker.label = fontName;
                KotlinIntrinsics.checkNotNullExpressionValue(fontName, "textInfo.fONT_NAME");
                // The typeface is loaded from FONT_NAME twice, once into the field and once
                // through setTypeface, and the style set next is applied after it.
                textSticker.typeface = createLogoActivity.loadTypeface(fontName);
                fontName = textInfo.FONT_NAME;
                KotlinIntrinsics.checkNotNullExpressionValue(fontName, "textInfo.fONT_NAME");
                textSticker.setTypeface(createLogoActivity.loadTypeface(fontName));
                textSticker.setTextStyle(textStyle);
                textSticker.setTextCase(textInfo.fontstyle);
                textSticker.setOrder(textInfo.ORDER);
                // Any non-zero strick value turns strikethrough on, for the fill paint only.
                boolean strikethrough = textInfo.strick != 0;
                textSticker.fillPaint.setStrikeThruText(strikethrough);
                textSticker.setOpacity(textInfo.opacity);
                textSticker.setShadowColor(textInfo.SHADOW_COLOR);
                int shadowColor = textInfo.SHADOW_COLOR;
                textSticker.shadowColor = shadowColor;
                // With a stroke the shadow goes on the stroke paint, otherwise on the fill paint
                TextPaint shadowPaint;
                // This reads strokeWidth, shadowRadius and the shadow offsets as the new sticker
                // holds them now, before the saved stroke and shadow values are set further down.
                if (textSticker.strokeWidth >= 1) {
                    textSticker.fillPaint.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);
                    textSticker.strokePaint.setStyle(Paint.Style.STROKE);
                    if (textSticker.shadowRadius > 0) {
                        textSticker.strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    }
                    shadowPaint = textSticker.strokePaint;
                } else {
                    textSticker.strokePaint.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);
                    textSticker.strokePaint.setStyle(Paint.Style.STROKE);
                    shadowPaint = textSticker.fillPaint;
                }
                // The layer here uses the shadowColor just taken from SHADOW_COLOR; the other
                // paint got a zero-radius layer above.
                shadowPaint.setShadowLayer(textSticker.shadowRadius, textSticker.shadowDx, textSticker.shadowDy, textSticker.shadowColor);
                // Saved shadow, stroke and 3D rotation values are applied through setters and
                // fields after the paint setup above.
                textSticker.setShadowRadius(textInfo.SHADOW_PROG);
                textSticker.setShadowAlpha(textInfo.TEXT_ALPHA);
                textSticker.setShadowDy(textInfo.topToBottom);
                textSticker.setStrokeWidth(textInfo.outerSizeS);
                textSticker.setStrokeColor(textInfo.outerColorS);
                textSticker.rotationX = textInfo.xRotateProg;
                textSticker.rotationY = textInfo.yRotateProg;
                textSticker.rotationZ = textInfo.zRotateProg;
                textSticker.fillColor = textInfo.BG_COLOR;
                textSticker.shaderMode = 2;
                textSticker.shaderAlpha = textInfo.BG_ALPHA;
                textSticker.fontFamily = textInfo.overlayName;
                // extraValue1 to extraValue3 go to setRgb, and the colorR and colorG checked below
                // are read after this call.
                textSticker.setRgb(textInfo.extraValue1, textInfo.extraValue2, textInfo.extraValue3);
                textSticker.resizeText2();
                textSticker.setCurve(textInfo.curveRotateProg);
                int lockState = textInfo.isLockUnlock;
                // isLockUnlock values 0 and 2 leave the sticker unlocked; every other value locks
                // it.
                textSticker.locked = !(lockState == 2 || lockState == 0);
                String overlayName = textSticker.fontFamily;
                // overlayName names a drawable resource in this package; an empty or null name
                // skips the overlay, and a bitmap that fails to decode leaves the fill shader
                // unchanged.
                boolean noOverlay = overlayName == null || overlayName.length() == 0;
                if (!noOverlay) {
                    Bitmap overlay = BitmapFactory.decodeResource(createLogoActivity.getResources(),
                            createLogoActivity.getResources().getIdentifier(textSticker.fontFamily, "drawable", createLogoActivity.getPackageName()));
                    if (overlay != null) {
                        // MIRROR tiling repeats the overlay image, flipped at each edge, across
                        // the whole text.
                        BitmapShader bitmapShader = new BitmapShader(overlay, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                        textSticker.fillPaint.setShader(bitmapShader);
                    }
                }
                // When both colorR and colorG are non-zero, a two-color linear gradient from the
                // top-left corner to the scaled width and height replaces any overlay shader,
                // since the paint keeps only the last shader set.
                if (textSticker.colorR != 0 && textSticker.colorG != 0) {
                    Shader gradient = new LinearGradient(0.0f, 0.0f, textSticker.getScaledWidth(), textSticker.getScaledHeight(), new int[]{textSticker.colorR, textSticker.colorG}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
                    textSticker.fillPaint.setShader(gradient);
                }
                float posX = textInfo.POS_X;
                float posY = textInfo.POS_Y;
                int order = textInfo.ORDER;
                CreatePosterBinding binding = createLogoActivity.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StickerView stickerView = binding.mainRel;
                float viewWidth = stickerView.getWidth();
                binding = createLogoActivity.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Text stickers are placed the same way as image stickers, with the saved ORDER,
                // POS_X, POS_Y and ROTATION.
                stickerView.addStickerAt(textSticker, order, viewWidth, binding.mainRel.getHeight(), posX, posY, DisplayUtils.getDensity(), textInfo.ROTATION, false);
                binding = createLogoActivity.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Objects.requireNonNull(binding.mainRel);
                StickerView.handlingSticker = null;
                binding = createLogoActivity.binding;
                if (binding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.mainRel.invalidate();
            } else {
                continue;
            }
            // Reached only by entries that were actually added; the counter lives on the activity
            // and is not reset in this method.
            this.activity.currentColorIndex++;
        }
        Log.e("size", "if" + this.activity.currentColorIndex + "==" + hashMap.size());
        // Shake the canvas once every saved entry has been restored
        if (hashMap.size() == this.activity.currentColorIndex) {
            // The shake needs currentColorIndex to equal the map size exactly; if the counter
            // started above 0 or some entries were skipped, no shake plays.
            YoYo.AnimationComposer repeat = YoYo.with(Techniques.Shake).duration(700L).repeat(1);
            CreatePosterBinding binding = this.activity.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            repeat.playOn(binding.mainRel);
        }
        // Dismisses the activity's dataStore dialog only if it exists and is showing, so a call
        // with no dialog open does nothing here.
        Dialog dialog = this.activity.dataStore.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // onStickersRestored runs after the dialog is dismissed, and needsRefresh is set last, on
        // every call, even when nothing was added.
        this.activity.onStickersRestored();
        this.activity.needsRefresh = true;
        return Unit.INSTANCE;
    }
}
