/*
 * Crops a picked image before it goes to the eraser. onCreate decodes the intent's uri once into
 * bitmap and puts a CropView over it. CropView keeps two rectangles in view coordinates: shown,
 * where the fitted image is drawn, and frame, the crop, which touch handling keeps inside shown.
 * Done converts frame back to bitmap pixels, writes that part to the cache and waits for
 * EditEraserActivity. Only a RESULT_OK with data closes this screen; any other outcome leaves the
 * crop open for another try.
 */
package com.weltanix.removal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.R;

import cd.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * First step of the cut-out: the picked image (intent data) is shown with a crop frame that can be
 * moved and resized by its corners. Done crops it, saves the part as PNG and opens
 * EditEraserActivity on it ("SELECTED_IMAGE"); the eraser's result is handed back as it is.
 */
public class CropActivity extends Activity implements View.OnClickListener {
    /**
     * Matched in onActivityResult to tell the eraser's answer apart.
     */
    public static final int REQUEST_ERASER = 1;

    public CropView cropView;
    /**
     * Decoded once and never rescaled; cropRect's pixel coordinates refer to this bitmap.
     */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        Uri uri = getIntent().getData();
        try {
            // Any failure to read the image, including a runtime one, shows a warning and closes
            // the screen before a view is built, so cropView stays null.
            bitmap = BitmapUtils.decodeUri(uri, this, 1600);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.import_img_warning), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        cropView = new CropView(this, bitmap);
        ((FrameLayout) findViewById(R.id.crop_container)).addView(cropView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_done && cropView != null) {
            Rect r = cropView.cropRect();
            // createBitmap needs the rectangle inside bitmap, which cropRect clamps it to.
            Bitmap part = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            // The time-stamped name keeps earlier crops in the cache from being overwritten.
            File file = new File(getCacheDir(), "crop-" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG keeps the alpha channel; the quality value has no effect for PNG.
                part.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.import_img_warning), Toast.LENGTH_LONG).show();
                // On a write failure the screen stays open, so the user can press done again.
                return;
            }
            Intent intent = new Intent(this, EditEraserActivity.class);
            // The eraser receives a file uri in string form, not a content uri.
            intent.putExtra("SELECTED_IMAGE", Uri.fromFile(file).toString());
            startActivityForResult(intent, REQUEST_ERASER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled eraser, or one without data, returns the user to the crop frame.
        if (requestCode == REQUEST_ERASER && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", data.getStringExtra("result")));
            finish();
        }
    }

    /**
     * Draws the image fitted to the view and a frame over it; dragging inside moves the frame,
     * dragging near a corner moves that corner.
     */
    public static class CropView extends View {
        private final Bitmap image;
        /**
         * Both rectangles are in view pixels. frame starts equal to shown and may only shrink
         * within it.
         */
        private final RectF shown = new RectF();
        private final RectF frame = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;
        /**
         * -1 means the whole frame is dragged. 0 is top-left, 1 top-right, 2 bottom-left and 3
         * bottom-right, in the order of corners in onTouchEvent.
         */
        private int corner = -1;

        public CropView(Context context, Bitmap image) {
            super(context);
            this.image = image;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // The fit scale is the smaller ratio. Example: a 2000 x 1500 image in a 1080 x 1920
            // view gives min(0.54, 1.28) = 0.54. That draws 1080 x 810, with (1920 - 810) / 2 =
            // 555 above it.
            float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
            float iw = image.getWidth() * scale, ih = image.getHeight() * scale;
            shown.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            // Every size change resets the frame to the whole image.
            frame.set(shown);
        }

        /**
         * The frame in image pixels, at least 1 x 1; the whole image before any layout.
         */
        public Rect cropRect() {
            if (shown.width() <= 0) {
                return new Rect(0, 0, image.getWidth(), image.getHeight());
            }
            // Image pixels per view pixel. It is one factor for both axes because the fit keeps
            // the aspect ratio. Continuing the example, 2000 / 1080 ≈ 1.85, so a frame 100 view
            // pixels right of shown.left starts at image x 185.
            float scale = image.getWidth() / shown.width();
            int left = Math.max(0, Math.round((frame.left - shown.left) * scale));
            int top = Math.max(0, Math.round((frame.top - shown.top) * scale));
            // At least one pixel past left, but never past the image edge; bottom follows the same
            // rule.
            int right = Math.min(image.getWidth(), Math.max(left + 1, Math.round((frame.right - shown.left) * scale)));
            int bottom = Math.min(image.getHeight(), Math.max(top + 1, Math.round((frame.bottom - shown.top) * scale)));
            return new Rect(left, top, right, bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A null source rectangle means the whole bitmap, scaled into shown.
            canvas.drawBitmap(image, null, shown, null);
            canvas.drawRect(frame, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // When two corners lie within 48 pixels of the touch, the later one in this
                    // order is taken.
                    float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
                    corner = -1;
                    for (int i = 0; i < 4; i++) {
                        if (Math.hypot(x - corners[i][0], y - corners[i][1]) < 48) corner = i;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // lastX and lastY are updated after every event, DOWN included, so the first
                    // move measures from the touch point.
                    float dx = x - lastX, dy = y - lastY;
                    if (corner < 0) {
                        // Limits the move so the frame stays inside shown. Example: frame.left 10
                        // pixels right of shown.left and dx -30 gives dx -10.
                        dx = Math.max(shown.left - frame.left, Math.min(shown.right - frame.right, dx));
                        dy = Math.max(shown.top - frame.top, Math.min(shown.bottom - frame.bottom, dy));
                        frame.offset(dx, dy);
                    } else {
                        // Even corners sit on the left edge and odd ones on the right. Each moved
                        // edge stays 48 pixels from the opposite edge and inside shown.
                        if (corner % 2 == 0) frame.left = Math.max(shown.left, Math.min(frame.right - 48, frame.left + dx));
                        else frame.right = Math.min(shown.right, Math.max(frame.left + 48, frame.right + dx));
                        // Corners 0 and 1 are the top ones; 2 and 3 move the bottom edge.
                        if (corner < 2) frame.top = Math.max(shown.top, Math.min(frame.bottom - 48, frame.top + dy));
                        else frame.bottom = Math.min(shown.bottom, Math.max(frame.top + 48, frame.bottom + dy));
                    }
                    invalidate();
                    break;
            }
            lastX = x;
            lastY = y;
            // Consumes every event, so moves keep arriving after DOWN.
            return true;
        }
    }
}
