/*
 * Edits a mutable ARGB_8888 copy of the image, drawing each change straight into it through a
 * canvas. onTouchEvent builds a path from the finger positions, shifted up by offset. Erase and
 * restore paint it live on every move and are recorded on lift; auto and lasso act only on lift.
 * record trims undone entries, stores the change, applies it and reports counts through
 * undoRedoCallback. applyHistory draws onto whatever bitmap is current, so it must follow
 * setImageBitmap with an unedited image, or entries take effect twice.
 */
package dd;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import bd.UndoRedoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo at 1:1 and changes it by touch. Modes: 0 zoom (touches pass through), 1 erase,
 * 2 auto (clears the touched colour and its neighbours within the threshold), 3 lasso (cuts inside
 * or outside the drawn loop), 4 restore (paints the original back). The brush point sits offset
 * pixels above the finger. Each finished stroke is one entry of changeHistory; undo and redo
 * start again from originalBitmap and replay the entries up to currentIndex.
 */
public class EraserView extends ImageView {

    /**
     * One recorded change: its mode, the stroke or loop, the brush width and shape, the auto
     * point and threshold, and the lasso side.
     */
    public static class Change {
        public final int mode;
        public final Path path;
        public final float width;
        public final boolean round;
        public final int x, y, threshold;
        public final boolean inside;

        public Change(int mode, Path path, float width, boolean round, int x, int y, int threshold, boolean inside) {
            this.mode = mode;
            this.path = path;
            this.width = width;
            this.round = round;
            this.x = x;
            this.y = y;
            this.threshold = threshold;
            this.inside = inside;
        }
    }

    public boolean touched = false;
    public Bitmap originalBitmap;
    /**
     * Index of the last applied entry, -1 when none is applied. Entries above it are undone ones,
     * kept for redo until the next record.
     */
    public int currentIndex = -1;
    public List<Change> changeHistory = new ArrayList<>();
    /**
     * Parallel to changeHistory: the mode of each entry, trimmed and added together with it.
     */
    public List<Integer> actionHistory = new ArrayList<>();
    /**
     * Cast to UndoRedoListener in record; when null, no counts are reported.
     */
    public Object undoRedoCallback;
    /**
     * True for a round brush, false for a square one. Each new stroke copies it, and the marker
     * follows it once dirty is set.
     */
    public boolean brushMode = true;
    /**
     * Set this after changing brushMode so the next onDraw updates the marker's cap.
     */
    public boolean dirty = true;
    public ProgressDialog progressDialog;

    private Bitmap current;
    private int mode = 1;
    private boolean interactive = true;
    private boolean insideCut = false;
    /**
     * In screen pixels; divided by viewScale wherever it moves the brush point.
     */
    private int offset = 0;
    private int radius = 20;
    private int threshold = 30;
    private float viewScale = 1f;

    private Path stroke;
    private float fingerX, fingerY;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(3);
        indicatorPaint.setColor(Color.RED);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.BLUE);
    }

    /**
     * Shows a mutable copy of bitmap; the recorded changes are applied to that copy.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A copy, so edits never reach the caller's bitmap; null clears the view.
        current = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        super.setImageBitmap(current);
    }

    /**
     * Replays the changes 0..currentIndex on the shown bitmap.
     */
    public void applyHistory() {
        // Entries apply on top of the current pixels, so replay starts from a fresh copy of the
        // original.
        for (int i = 0; i <= currentIndex && i < changeHistory.size(); i++) {
            apply(changeHistory.get(i));
        }
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        // An immutable copy, so later strokes do not change what the caller received.
        return current == null ? null : current.copy(Bitmap.Config.ARGB_8888, false);
    }

    public void setInsideCut(boolean inside) {
        insideCut = inside;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = Math.max(1, radius);
        invalidate();
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setViewScale(float scale) {
        // A positive scale is required because positions are divided by it; anything else falls
        // back to 1.
        viewScale = scale > 0 ? scale : 1f;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes the touch on: in zoom mode, when the view is not interactive, or
        // before an image is set.
        if (!interactive || mode == 0 || current == null) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        float x = fingerX;
        // Example: offset 120 at viewScale 2 puts the brush point 60 view units above the finger.
        float y = fingerY - offset / viewScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                stroke = new Path();
                stroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (stroke != null) {
                    stroke.lineTo(x, y);
                    if (mode == 1 || mode == 4) {
                        // The stroke so far is drawn at once, so the user sees it grow.
                        apply(new Change(mode, stroke, radius * 2 / viewScale, brushMode, 0, 0, 0, false));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroke != null) {
                    // The lift point ends the stroke before it is recorded.
                    stroke.lineTo(x, y);
                    if (mode == 2) {
                        // Auto uses only the lift point and the current threshold; the drawn path
                        // is dropped.
                        record(new Change(2, null, 0, false, (int) x, (int) y, threshold, false));
                    } else if (mode == 3) {
                        // Closing joins the last point to the first, so the loop has a defined
                        // inside.
                        stroke.close();
                        record(new Change(3, stroke, 0, false, 0, 0, 0, insideCut));
                    } else {
                        // The width is the diameter in view units: radius 20 at viewScale 1 gives
                        // 40.
                        record(new Change(mode, stroke, radius * 2 / viewScale, brushMode, 0, 0, 0, false));
                    }
                    stroke = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled erase or restore is kept, because its pixels already changed during
                // the moves. A cancelled auto or lasso had no effect yet and is dropped.
                if (stroke != null && (mode == 1 || mode == 4) && !stroke.isEmpty()) {
                    record(new Change(mode, stroke, radius * 2 / viewScale, brushMode, 0, 0, 0, false));
                }
                stroke = null;
                break;
        }
        invalidate();
        return true;
    }

    // Drops the undone entries, adds the change, applies it and reports the new counts.
    private void record(Change change) {
        // Entries above currentIndex were undone; a new change discards them, which ends redo.
        while (changeHistory.size() > currentIndex + 1) {
            changeHistory.remove(changeHistory.size() - 1);
            actionHistory.remove(actionHistory.size() - 1);
        }
        changeHistory.add(change);
        actionHistory.add(change.mode);
        currentIndex = changeHistory.size() - 1;
        apply(change);
        // The undo count is the number of applied entries; redo is off because nothing is left
        // above.
        if (undoRedoCallback != null) {
            ((UndoRedoListener) undoRedoCallback).setUndoState(true, currentIndex + 1);
            ((UndoRedoListener) undoRedoCallback).setRedoState(false, 0);
        }
    }

    private void apply(Change change) {
        // Draws straight into current, which setImageBitmap made mutable.
        Canvas canvas = new Canvas(current);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (change.mode) {
            case 1:
            case 4:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(change.width);
                paint.setStrokeCap(change.round ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
                paint.setStrokeJoin(change.round ? Paint.Join.ROUND : Paint.Join.MITER);
                if (change.mode == 1) {
                    // CLEAR makes the stroked pixels fully transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    // Restore paints the original's pixels at the same positions, so they line up
                    // only when originalBitmap has the size of current.
                    paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }
                canvas.drawPath(change.path, paint);
                break;
            case 2:
                floodClear(change.x, change.y, change.threshold);
                break;
            case 3:
                // Copied so the recorded path keeps its own fill type for later replays.
                Path cut = new Path(change.path);
                if (!change.inside) {
                    // The inverse fill covers everything except the loop, so outside-cut clears
                    // all around it.
                    cut.setFillType(Path.FillType.INVERSE_WINDING);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                canvas.drawPath(cut, paint);
                break;
        }
    }

    // Clears the visible pixels joined to (x, y) whose channels each differ from its colour by at
    // most threshold.
    private void floodClear(int x, int y, int threshold) {
        int w = current.getWidth(), h = current.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // All pixels in one array at index y * w + x; with w 1000, the point (5, 2) is 2005.
        int[] pixels = new int[w * h];
        current.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        // A transparent seed clears nothing.
        if (Color.alpha(seed) == 0) {
            return;
        }
        // Breadth-first queue. A pixel is zeroed as it is queued, so it enters at most once and w
        // * h slots suffice.
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        queue[tail++] = y * w + x;
        pixels[y * w + x] = 0;
        while (head < tail) {
            int p = queue[head++];
            int px = p % w, py = p / w;
            // Four neighbours, with -1 where an edge cuts one off, so the search never wraps to
            // the next row.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, py > 0 ? p - w : -1, py < h - 1 ? p + w : -1};
            for (int n : next) {
                // Each neighbour is compared with the seed's colour rather than its own
                // neighbour's, so the cleared region cannot drift along a gradient.
                if (n >= 0 && Color.alpha(pixels[n]) != 0 && near(pixels[n], seed, threshold)) {
                    pixels[n] = 0;
                    queue[tail++] = n;
                }
            }
        }
        current.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static boolean near(int a, int b, int threshold) {
        // Alpha is not compared. Example with threshold 30: seed (200, 100, 50) matches (220, 80,
        // 60) but not (240, 100, 50).
        return Math.abs(Color.red(a) - Color.red(b)) <= threshold
                && Math.abs(Color.green(a) - Color.green(b)) <= threshold
                && Math.abs(Color.blue(a) - Color.blue(b)) <= threshold;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dirty) {
            // The brush shape changed: the next strokes and the marker use it.
            indicatorPaint.setStrokeCap(brushMode ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            dirty = false;
        }
        // The lasso line shows only while it is being drawn and never enters the bitmap.
        if (stroke != null && mode == 3) {
            canvas.drawPath(stroke, linePaint);
        }
        if (touched && mode != 0) {
            float y = fingerY - offset / viewScale;
            // Erase and restore show the brush size; auto and lasso show a 6-unit point.
            float r = mode == 1 || mode == 4 ? radius / viewScale : 6 / viewScale;
            if (brushMode || mode == 2 || mode == 3) {
                canvas.drawCircle(fingerX, y, r, indicatorPaint);
            } else {
                canvas.drawRect(fingerX - r, y - r, fingerX + r, y + r, indicatorPaint);
            }
            if (offset != 0) {
                // Joins the finger to the shifted brush point so the user sees where the brush
                // acts.
                canvas.drawLine(fingerX, fingerY, fingerX, y, indicatorPaint);
            }
        }
    }
}
