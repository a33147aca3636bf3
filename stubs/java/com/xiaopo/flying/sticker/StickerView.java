/*
 * Unlike the library, where each StickerView keeps its own handling sticker, handlingSticker here
 * is static, so every StickerView in the process shares one selection; the library's default flip
 * icon at the top-right corner has no counterpart here, and the handles are plain circles rather
 * than icon bitmaps.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.sticker2.Sticker;
import app.sticker2.StickerTouchListener;

/**
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, not served): a
 * layout that draws its stickers in order over its children, selects the topmost sticker under a
 * touch, moves it with one finger, scales and rotates it with two fingers or with the
 * bottom-right handle, and removes it with the top-left handle. Locked or hidden stickers are not
 * picked. The current sticker is shared (static) like the library's handling sticker.
 */
public class StickerView extends FrameLayout {

    /** The layers, bottom first. */
    public final List<Sticker> stickers = new ArrayList<>();

    /** The selected sticker (also read as currentSticker). */
    public static Sticker handlingSticker;

    private static final int NONE = 0, DRAG = 1, ZOOM = 2, HANDLE = 3;

    private boolean showBorder = true;
    private boolean showControls = true;
    private StickerTouchListener touchListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final PointF mid = new PointF();
    private float downX, downY, oldDistance, oldRotation;
    private int mode = NONE;
    private final float handleRadius;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        handleRadius = 10f * context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setShadowLayer(2f, 0, 0, Color.BLACK);
        handlePaint.setColor(Color.rgb(255, 152, 0));
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        handlingSticker = sticker;
        invalidate();
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }

    public void setShowControls(boolean show) {
        showControls = show;
        invalidate();
    }

    /** Shows (or hides) the selection frame of the current sticker. */
    public void refreshSelection(boolean show) {
        showBorder = show;
        showControls = show;
        invalidate();
    }

    public void setOnStickerTouchListener(StickerTouchListener listener) {
        touchListener = listener;
    }

    /** Adds a sticker centred on the view, scaled down to half the view when larger. */
    public void addStickerImmediately(Sticker sticker, int position) {
        // The position argument is ignored and the sticker is always centred, never scaled above
        // its own size; the library's version places it by position and scales it to half the view
        // even when that enlarges it.
        float w = getWidth(), h = getHeight();
        float sw = sticker.getWidth2(), sh = sticker.getHeight2();
        sticker.matrix.reset();
        if (sw > 0 && sh > 0 && w > 0 && h > 0) {
            float scale = Math.min(1f, Math.min(w / sw, h / sh) / 2f);
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((w - sw * scale) / 2f, (h - sh * scale) / 2f);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /**
     * Adds a restored layer: its top-left corner lands on (posX, posY) in view pixels, turned by
     * rotation degrees; order is kept as the sticker's order.
     */
    public void addStickerAt(Sticker sticker, int order, float viewWidth, float viewHeight, float posX, float posY,
                             float density, float rotation, boolean select) {
        sticker.setOrder(order);
        sticker.matrix.setRotate(rotation);
        sticker.matrix.postTranslate(posX, posY);
        stickers.add(sticker);
        if (select) {
            handlingSticker = sticker;
        }
        invalidate();
    }

    /** Puts sticker in place of the current one, keeping its position (the same object is redrawn). */
    public void replace(Sticker sticker) {
        // With no current sticker, the new one only becomes current and is not added to stickers;
        // the library's replace leaves the view unchanged in that case.
        Sticker old = handlingSticker;
        if (old != null && old != sticker) {
            int index = stickers.indexOf(old);
            sticker.matrix.set(old.matrix);
            if (index >= 0) {
                stickers.set(index, sticker);
            }
        }
        handlingSticker = sticker;
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        boolean removed = stickers.remove(sticker);
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        invalidate();
        return removed;
    }

    public boolean removeCurrentSticker() {
        return handlingSticker != null && remove(handlingSticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.visible) {
                sticker.draw(canvas);
            }
        }
        Sticker current = handlingSticker;
        if (current != null && stickers.contains(current) && showBorder) {
            float[] p = current.getMappedPoints();
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
            if (showControls && !current.locked) {
                canvas.drawCircle(p[0], p[1], handleRadius, handlePaint);
                canvas.drawCircle(p[6], p[7], handleRadius, handlePaint);
            }
        }
    }

    /** The topmost visible, unlocked sticker whose frame holds the point, or null. */
    public Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (!sticker.visible || sticker.locked) {
                continue;
            }
            Matrix inverse = new Matrix();
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            float[] local = {x, y};
            inverse.mapPoints(local);
            if (local[0] >= 0 && local[1] >= 0 && local[0] <= sticker.getWidth2() && local[1] <= sticker.getHeight2()) {
                return sticker;
            }
        }
        return null;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every touch is taken from the children here; the library intercepts a down event only
        // when it lands on an icon or a sticker.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mode = NONE;
                Sticker current = handlingSticker;
                if (current != null && stickers.contains(current) && showControls && !current.locked) {
                    float[] p = current.getMappedPoints();
                    if (near(x, y, p[0], p[1])) {
                        // Removal happens on touch down here; the library's delete icon removes
                        // the sticker when the finger lifts.
                        remove(current);
                        if (touchListener != null) {
                            touchListener.onDown(this, event);
                        }
                        return true;
                    }
                    if (near(x, y, p[6], p[7])) {
                        mode = HANDLE;
                        PointF c = current.getCenterPoint();
                        float[] center = {c.x, c.y};
                        current.matrix.mapPoints(center);
                        mid.set(center[0], center[1]);
                        oldDistance = distance(mid.x, mid.y, x, y);
                        oldRotation = rotation(mid.x, mid.y, x, y);
                        downMatrix.set(current.matrix);
                    }
                }
                if (mode == NONE) {
                    handlingSticker = findStickerAt(x, y);
                    if (handlingSticker != null) {
                        mode = DRAG;
                        downMatrix.set(handlingSticker.matrix);
                    }
                }
                downX = x;
                downY = y;
                if (touchListener != null) {
                    touchListener.onDown(this, event);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() >= 2) {
                    mode = ZOOM;
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                Sticker current = handlingSticker;
                if (current == null) {
                    return true;
                }
                if (mode == DRAG) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float scale = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / oldDistance;
                    float turn = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - oldRotation;
                    current.matrix.set(downMatrix);
                    current.matrix.postScale(scale, scale, mid.x, mid.y);
                    current.matrix.postRotate(turn, mid.x, mid.y);
                } else if (mode == HANDLE && oldDistance > 0) {
                    float scale = distance(mid.x, mid.y, x, y) / oldDistance;
                    float turn = rotation(mid.x, mid.y, x, y) - oldRotation;
                    current.matrix.set(downMatrix);
                    current.matrix.postScale(scale, scale, mid.x, mid.y);
                    current.matrix.postRotate(turn, mid.x, mid.y);
                }
                if (touchListener != null) {
                    touchListener.onMove(this, event);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                if (touchListener != null) {
                    touchListener.onUp(this, event);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
