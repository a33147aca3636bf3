package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.model.ElementInfo;
import app.sticker2.Sticker;

/**
 * Stand-in for the sticker library's DrawableSticker (com.xiaopo.flying.sticker, not served):
 * an image layer drawn through the sticker's matrix, with the members the app's callers use
 * (image path, mask/blur, shadow, hue and tint settings that the editor applies to the bitmap).
 */
public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public String imagePath;
    public int drawableWidth;
    public int drawableHeight;
    public int maskSize;
    public int maskColor;
    public int shadowRadius;
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public int hue;
    public int tintColor;
    public int alpha = 255;
    /** The record an undo step restored this layer from (applyElementInfo). */
    public ElementInfo elementInfo;
    /** The layer's key (its record's id) as the undo restore sets it. */
    public int height;

    public DrawableSticker(Drawable drawable, int width, int height) {
        setDrawable(drawable, width, height);
    }

    /** Swaps the image and its local size (an image replaced after an eraser or crop pass). */
    public void setDrawable(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        this.drawableWidth = width;
        this.drawableHeight = height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(new Rect(0, 0, drawableWidth, drawableHeight));
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Sticker copyWith(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int getWidth2() {
        return drawableWidth;
    }

    @Override
    public int getHeight2() {
        return drawableHeight;
    }

    /**
     * The bitmap with a blurred outline of the given size and colour behind it (the "mask"
     * effect): the alpha shape is blurred, tinted and drawn under the image.
     */
    public Bitmap getMaskedBitmap(Bitmap source, float scale, int size, int color) {
        if (source == null) {
            return null;
        }
        int pad = Math.max(0, (int) (size * scale));
        Bitmap out = Bitmap.createBitmap(source.getWidth() + 2 * pad, source.getHeight() + 2 * pad, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (pad > 0) {
            Paint blur = new Paint();
            blur.setMaskFilter(new BlurMaskFilter(pad, BlurMaskFilter.Blur.OUTER));
            int[] offset = new int[2];
            Bitmap shape = source.extractAlpha(blur, offset);
            Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tint.setColor(color);
            canvas.drawBitmap(shape, pad + offset[0], pad + offset[1], tint);
        }
        canvas.drawBitmap(source, pad, pad, null);
        return out;
    }

    @Override
    public void release() {
        drawable = null;
    }

    /** Takes the image settings of a saved layer record (an undo step). */
    public void applyElementInfo(ElementInfo info) {
        elementInfo = info;
        imagePath = info.sTKR_PATH;
        maskSize = info.outersize;
        maskColor = info.outercolor;
        shadowRadius = info.shadowProgress;
        shadowColor = info.shadowColor;
        shadowDx = info.leftRightShadow;
        shadowDy = info.topBottomShadow;
        hue = info.sTC_HUE;
        tintColor = info.sTC_COLOR;
        alpha = info.sTC_OPACITY;
    }

    // The undo restore's names for the mask (blur outline), shadow size, hue and image path.
    public int getBlurRadius() {
        return maskSize;
    }

    public int getBlurMode() {
        return maskColor;
    }

    public Bitmap blurBitmap(Bitmap source, float scale, int size, int color) {
        return getMaskedBitmap(source, scale, size, color);
    }

    public int getShadowLevel() {
        return shadowRadius;
    }

    public int getColorFilter() {
        return hue;
    }

    public String getStickerPath() {
        return imagePath;
    }

    public void setStickerPath(String path) {
        imagePath = path;
    }
}
