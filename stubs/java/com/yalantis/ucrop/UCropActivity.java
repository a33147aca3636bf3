package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop's crop screen (uCrop is not served). It shows the input image with a crop
 * frame of the requested aspect ratio (locked by AspectRatioX/Y, or chosen among the
 * AspectRatioOptions row, the whole image when neither is given), which can be dragged over the
 * image. The "Crop" button (tag "crop") cuts that part, writes it to the output Uri in the
 * requested compression format and returns RESULT_OK with the output Uri, ratio, size and offset
 * extras; a failure returns {@link UCrop#RESULT_ERROR} with the Throwable under EXTRA_ERROR.
 */
public class UCropActivity extends AppCompatActivity {
    private Bitmap source;
    private Uri outputUri;
    private float ratioX;
    private float ratioY;
    private final Rect frame = new Rect();
    private CropView cropView;
    private final ArrayList<TextView> ratioViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (inputUri == null || outputUri == null) {
                throw new NullPointerException("Both input and output Uri must be specified");
            }
            try (InputStream in = open(inputUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode " + inputUri);
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY));
        TextView title = button("Edit Photo", null);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
        TextView crop = button("Crop", "crop");
        crop.setOnClickListener(v -> cropAndFinish());
        bar.addView(crop);
        root.addView(bar);

        ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        ArrayList<AspectRatio> options = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        boolean locked = ratioX > 0 && ratioY > 0;
        // When there is no locked ratio and no options list, this stub shows no ratio row and
        // frames the whole image, whereas uCrop's own screen falls back to a preset list of
        // ratios.
        if (!locked && options != null && !options.isEmpty()) {
            LinearLayout row = new LinearLayout(this);
            for (AspectRatio option : options) {
                TextView view = button(option.getAspectRatioTitle(), option.getAspectRatioTitle());
                view.setOnClickListener(v -> selectRatio(ratioViews.indexOf(v), options));
                ratioViews.add(view);
                row.addView(view);
            }
            HorizontalScrollView scroll = new HorizontalScrollView(this);
            scroll.addView(row);
            root.addView(scroll);
            int selected = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
            selectRatio(Math.max(0, Math.min(selected, options.size() - 1)), options);
        } else {
            resetFrame();
        }
        cropView = new CropView(this);
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
    }

    private TextView button(String text, String tag) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTag(tag);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    private void selectRatio(int index, ArrayList<AspectRatio> options) {
        ratioX = options.get(index).getAspectRatioX();
        ratioY = options.get(index).getAspectRatioY();
        for (int i = 0; i < ratioViews.size(); i++) {
            ratioViews.get(i).setBackgroundColor(i == index ? Color.BLACK : Color.GRAY);
        }
        resetFrame();
    }

    /** The largest frame of the chosen ratio, centred on the image; the whole image without a ratio. */
    private void resetFrame() {
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        frame.set(left, top, left + width, top + height);
        if (cropView != null) {
            cropView.invalidate();
        }
    }

    private void cropAndFinish() {
        try {
            // This stub crops, compresses and writes the image on the main thread, where uCrop
            // does that work in a background task before it sets the result.
            Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            String formatName = getIntent().getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            if (formatName != null) {
                format = Bitmap.CompressFormat.valueOf(formatName);
            }
            int quality = getIntent().getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            try (OutputStream out = "file".equals(outputUri.getScheme())
                    ? new FileOutputStream(new File(outputUri.getPath()))
                    : getContentResolver().openOutputStream(outputUri)) {
                cropped.compress(format, quality, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, frame.width() / (float) frame.height())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, frame.width())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, frame.height())
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, frame.left)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, frame.top));
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        return getContentResolver().openInputStream(uri);
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /** Draws the image fitted to the view with the crop frame; dragging moves the frame. */
    private final class CropView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final RectF shown = new RectF();
        private float lastX;
        private float lastY;

        CropView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.WHITE);
        }

        private float scale() {
            return Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = scale();
            float left = (getWidth() - source.getWidth() * scale) / 2;
            float top = (getHeight() - source.getHeight() * scale) / 2;
            shown.set(left, top, left + source.getWidth() * scale, top + source.getHeight() * scale);
            canvas.drawBitmap(source, null, shown, null);
            canvas.drawRect(left + frame.left * scale, top + frame.top * scale,
                    left + frame.right * scale, top + frame.bottom * scale, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale() > 0) {
                int dx = Math.round((event.getX() - lastX) / scale());
                int dy = Math.round((event.getY() - lastY) / scale());
                dx = Math.max(-frame.left, Math.min(dx, source.getWidth() - frame.right));
                dy = Math.max(-frame.top, Math.min(dy, source.getHeight() - frame.bottom));
                frame.offset(dx, dy);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
