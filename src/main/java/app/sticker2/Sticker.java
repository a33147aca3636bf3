/*
 * Base class for a sticker that can be moved and transformed: subclasses supply the drawing and
 * the two size methods. A single Matrix places the sticker's local width-by-height box on the
 * canvas. The mapped corners, the mapped centre, the rotation and the scaled size all come from
 * that matrix, and the two flip flags choose the order of the corners. matrixValues is a scratch
 * buffer that calculateRotation and calculateScale overwrite on every call. Lock, visibility and
 * layer index are plain state kept for callers.
 */
package app.sticker2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker implements Cloneable {

    public int stickerType;

    public final float[] matrixValues = new float[9];
    public final float[] mappedPoints = new float[8];
    public final float[] tmpPoint = new float[2];
    public final float[] boundPoints = new float[8];
    public final float[] tmpCorners = new float[8];
    public final RectF bounds = new RectF();
    public final Matrix matrix = new Matrix();

    public boolean flipHorizontally;

    public boolean flipVertically;
    public boolean locked = false;
    public boolean visible = true;

    public int stickerIndex = -1;

    /** The layer order, as Kotlin callers name it (the same value as stickerIndex). */
    public int getOrder() {
        return stickerIndex;
    }

    public void setOrder(int order) {
        stickerIndex = order;
    }

    public abstract Sticker copyWith(int n);

    public abstract void draw(Canvas canvas);

    public abstract int getHeight2();

    public abstract int getWidth2();

    /**
     * Uses new local arrays rather than the mappedPoints field, so each call allocates and the
     * caller owns the result. The four corners come back in getCornerPoints order after the matrix
     * maps them.
     */
    public float[] getMappedPoints() {
        float[] dst = new float[8];
        float[] src = new float[8];

        getCornerPoints(src);

        matrix.mapPoints(dst, src);
        return dst;
    }

    public PointF getCenterPoint() {
        PointF center = new PointF();
        calculateCenter(center);
        return center;
    }

    /**
     * Gives the centre in the sticker's own unscaled coordinates. The 1.0f factor forces float
     * division, so width 101 and height 50 give (50.5, 25.0).
     */
    public void calculateCenter(PointF outPoint) {
        outPoint.set(1.0f * getWidth2() / 2, 1.0f * getHeight2() / 2);
    }

    /**
     * srcPoints and dstPoints need at least two entries each. Only the first mapped point is read
     * back, which leaves outPoint in canvas coordinates.
     */
    public void mapCenterPoint(PointF outPoint, float[] dstPoints, float[] srcPoints) {
        calculateCenter(outPoint);
        srcPoints[0] = outPoint.x;
        srcPoints[1] = outPoint.y;
        matrix.mapPoints(dstPoints, srcPoints);
        outPoint.set(dstPoints[0], dstPoints[1]);
    }

    public float getRotation() {
        return calculateRotation(matrix);
    }

    /**
     * Android stores a rotation by θ with scale s as values[0] = s·cos θ and values[1] = -s·sin θ,
     * so negating atan2 recovers θ. For 90°, values[1] is -1 and values[0] is 0, atan2 gives -90,
     * and the method returns 90.
     */
    public float calculateRotation(Matrix m) {
        m.getValues(matrixValues);
        float x = matrixValues[1];
        m.getValues(matrixValues);
        return (float) Math.toDegrees(-Math.atan2(x, matrixValues[0]));
    }

    public float getScaledWidth() {
        return calculateScale(matrix) * ((float) getWidth2());
    }

    public float getScaledHeight() {
        return calculateScale(matrix) * ((float) getHeight2());
    }

    /**
     * Returns the length of the matrix's first column (values[0] and values[3]), which equals the
     * scale whatever the rotation. For scale 2 rotated 90°, those values are 0 and 2, so the
     * result is sqrt(0 + 4) = 2. getScaledHeight uses this same x-axis factor.
     */
    public float calculateScale(Matrix m) {
        m.getValues(matrixValues);
        double scaleX = Math.pow((double) matrixValues[0], 2.0d);
        m.getValues(matrixValues);
        return (float) Math.sqrt(scaleX + Math.pow((double) matrixValues[3], 2.0d));
    }

    /**
     * Writes four (x, y) pairs into corners, which needs at least eight entries. Unflipped, the
     * order is top-left, top-right, bottom-left, bottom-right, and each flip swaps the matching
     * coordinate. For width 100 and height 50 flipped horizontally, this gives (100,0), (0,0),
     * (100,50), (0,50).
     */
    public void getCornerPoints(float[] corners) {
        if (!flipHorizontally) {
            if (!flipVertically) {
                corners[0] = 0.0f;
                corners[1] = 0.0f;
                corners[2] = ((float) getWidth2());
                corners[3] = 0.0f;
                corners[4] = 0.0f;
                corners[5] = ((float) getHeight2());
                corners[6] = ((float) getWidth2());
                corners[7] = ((float) getHeight2());
            } else {
                corners[0] = 0.0f;
                corners[1] = ((float) getHeight2());
                corners[2] = ((float) getWidth2());
                corners[3] = ((float) getHeight2());
                corners[4] = 0.0f;
                corners[5] = 0.0f;
                corners[6] = ((float) getWidth2());
                corners[7] = 0.0f;

            }
        } else if (!flipVertically
        ) {
            corners[0] = ((float) getWidth2());
            corners[1] = 0.0f;
            corners[2] = 0.0f;
            corners[3] = 0.0f;
            corners[4] = ((float) getWidth2());
            corners[5] = ((float) getHeight2());
            corners[6] = 0.0f;
            corners[7] = ((float) getHeight2());
        } else {
            corners[0] = ((float) getWidth2());
            corners[1] = ((float) getHeight2());
            corners[2] = 0.0f;
            corners[3] = ((float) getHeight2());
            corners[4] = ((float) getWidth2());
            corners[5] = 0.0f;
            corners[6] = 0.0f;
            corners[7] = 0.0f;
        }
    }

    public void release() {

    }


    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
