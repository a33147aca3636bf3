/*
 * Clips its children to the shape of a mask drawable. The mask is rasterised once into maskBitmap
 * at the view's size and cached; setMask and a size change drop the cache so the next draw
 * rebuilds it. Each draw renders the children into an offscreen layer, then draws the bitmap over
 * it with DST_IN, which keeps a child pixel scaled by the mask's alpha there: a mask alpha of 128
 * leaves it half transparent.
 */
package com.app.renlaria.thumbnailmaker.shapecropui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children are kept only where its mask drawable (stretched over the whole
 * frame) is opaque (DST_IN). Without a mask the children draw as usual.
 */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Drawable mask;
    private Bitmap maskBitmap;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setWillNotDraw(false);
    }

    public void setMask(Drawable drawable) {
        mask = drawable;
        // The cached bitmap holds the old drawable, so it is dropped to be redrawn.
        maskBitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Bitmap.createBitmap throws for a zero width or height, so an unmeasured frame draws its
        // children unmasked.
        if (mask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(new Canvas(maskBitmap));
        }
        // The offscreen layer confines DST_IN to the children; on the main canvas it would also
        // erase what the parent drew beneath the frame.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        // Restoring composites the masked layer back onto the canvas.
        canvas.restoreToCount(layer);
    }
}
