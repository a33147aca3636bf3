/*
 * Robolectric tests that drive the image cut-out flow from the crop screen into the eraser screen
 * and check the pixels the eraser leaves. picture writes a test PNG, openCrop starts CropActivity
 * on it, and openEraser clicks done and starts EditEraserActivity from the intent the crop screen
 * launched, so the two must be called in that order. Tests then send made-up touches to the
 * EraserView or its parent and read alpha from getFinalBitmap, using waitFor to pump the main
 * looper until the results show.
 */
package com.weltanix.removal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import dd.EraserView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import host.AppTest;

/**
 * Extending AppTest stops the app's Koin context before the class and after each test, so each
 * test boots a fresh one.
 */
@RunWith(RobolectricTestRunner.class)
public class EraserTest extends AppTest {

    /**
     * Polls up to 400 times, each round running the queued main-looper tasks and then sleeping 10
     * ms so work on other threads can post back. The final assertTrue turns a timeout into a test
     * failure instead of a silent return.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sends one single-pointer gesture: the first point is ACTION_DOWN, the last ACTION_UP and any
     * between ACTION_MOVE, each 1 ms after the previous. Two equal points make a tap; a one-point
     * array sends only ACTION_DOWN, because the i == 0 test comes first.
     */
    static void touch(EraserView view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, points[i][0], points[i][1], 0));
        }
    }

    /** A red 200x150 picture with a blue disc in the middle. */
    static Uri picture() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        canvas.drawCircle(100, 75, 40, paint);
        // Each call rewrites the same cache file and returns a file Uri to it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument and is lossless, so the exact Color.BLUE check
            // after saving can hold.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static CropActivity openCrop() throws Exception {
        return Robolectric.buildActivity(CropActivity.class, new Intent().setData(picture())).setup().get();
    }

    static EditEraserActivity openEraser(CropActivity crop) throws Exception {
        crop.findViewById(R.id.btn_done).performClick();
        // Peeking leaves the intent queued on the crop shadow, so the first test can still take it
        // with getNextStartedActivityForResult when it hands the eraser's result back.
        Intent intent = shadowOf(crop).peekNextStartedActivityForResult().intent;
        EditEraserActivity eraser = Robolectric.buildActivity(EditEraserActivity.class, intent).setup().get();
        // Advances the main looper's clock by 1.1 s so tasks the eraser posts with a delay up to
        // that long run before the wait for eraserView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        waitFor(() -> eraser.eraserView != null);
        return eraser;
    }

    /**
     * Alpha of the eraser's final bitmap at pixel (x, y): 0 means erased, 255 fully kept.
     */
    static int alphaAt(EraserView view, int x, int y) {
        return Color.alpha(view.getFinalBitmap().getPixel(x, y));
    }

    @Test
    public void autoEraseThenSaveReturnsTransparentPng() throws Exception {
        // the editor's cut-out: gallery pick, then the crop screen
        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, new Intent()
                .putExtra("ratio", "1:1").putExtra("profile", "").putExtra("hex", "#FFFFFF")).setup().get();
        // Granting the storage and camera permissions up front makes the app's permission checks
        // pass during the pick flow.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the sticker button's "MY PICK" tab, its cut-out button
        editor.findViewById(R.id.add_sticker).performClick();
        // The fragment tagged f0 and its view exist only after the looper has run the transaction,
        // so the test waits for both before looking up ivCut.
        waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("f0") != null
                && editor.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        editor.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.ivCut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity editorShadow = shadowOf(editor);
        // Answers the editor's pick request with the test picture, as the gallery would; the
        // editor must then start CropActivity, which the next lines check.
        editorShadow.receiveResult(editorShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent cropIntent = editorShadow.getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        EditEraserActivity eraser = openEraser(crop);
        // Auto mode with a tap at (50,50): in picture coordinates that point is red, about 56 px
        // from the disc centre (100,75), outside its 40 px radius. The saved PNG must then be
        // transparent at its corner yet keep the blue centre exactly.
        eraser.autoButton.performClick();
        touch(eraser.eraserView, new float[][]{{50, 50}, {50, 50}});
        eraser.saveButton.performClick();
        waitFor(eraser::isFinishing);

        ShadowActivity shadow = shadowOf(eraser);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("result");
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // Hands the eraser's result back to the crop screen through the intent openEraser only
        // peeked at; the crop screen must finish and pass the same path on, and the editor, given
        // that, must add a DrawableSticker holding that path.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadow.getResultIntent());
        assertTrue(crop.isFinishing());
        assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("result"));
        editorShadow.receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(path, ((DrawableSticker) editor.binding.mainRel.stickers.get(0)).imagePath);
    }

    @Test
    public void pinchZoomKeepsItsScaleWhileTheFingersRest() throws Exception {
        EditEraserActivity eraser = openEraser(openCrop());
        eraser.zoomButton.performClick();
        View zoomed = eraser.mainLayout;
        ViewGroup parent = (ViewGroup) zoomed.getParent();
        // Centre of the zoomed layout in its parent's coordinates; both fingers sit on this row,
        // mirrored around this x.
        float x = zoomed.getLeft() + zoomed.getWidth() / 2f, y = zoomed.getTop() + zoomed.getHeight() / 2f;
        // two fingers 100 px apart on screen, spread to 150 px, then held there
        float[] halfSpans = {50, 50, 75, 75};
        // Pointer 0 goes down alone; ACTION_POINTER_DOWN with index 1 shifted in adds pointer 1 at
        // a 100 px span. Both MOVEs hold a 150 px span, so the scale is 150 / 100 = 1.5, and the
        // second MOVE checks that an unchanged span keeps it.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // The first event carries one pointer, every later one both, each id equal to its
            // index.
            MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[i == 0 ? 1 : 2];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
            for (int p = 0; p < ids.length; p++) {
                ids[p] = new MotionEvent.PointerProperties();
                ids[p].id = p;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = x + (p == 0 ? -halfSpans[i] : halfSpans[i]);
                coords[p].y = y;
            }
            // Meta and button state 0, x and y precision 1, device, edge flags, source and flags
            // 0.
            parent.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], ids.length, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertEquals(1.5f, zoomed.getScaleX(), 0.01f);
    }

    @Test
    public void undoAndRedoReplayTheHistory() throws Exception {
        EditEraserActivity eraser = openEraser(openCrop());
        eraser.autoButton.performClick();
        // The tap is the only history entry, so right after it undo is on and redo off.
        touch(eraser.eraserView, new float[][]{{50, 50}, {50, 50}});
        assertEquals(0, alphaAt(eraser.eraserView, 50, 50));
        assertTrue(eraser.undoButton.isEnabled());
        assertFalse(eraser.redoButton.isEnabled());

        eraser.undoButton.performClick();
        // Undo is waited for rather than checked at once: it is done when currentIndex is back to
        // -1, before the first entry, and the pixel at (50,50) is opaque again.
        waitFor(() -> eraser.eraserView.currentIndex == -1 && alphaAt(eraser.eraserView, 50, 50) == 255);
        assertFalse(eraser.undoButton.isEnabled());
        assertTrue(eraser.redoButton.isEnabled());
        // The redo counter shows the one entry that can be replayed.
        assertEquals("1", ((TextView) eraser.findViewById(R.id.txt_redo)).getText().toString());

        eraser.redoButton.performClick();
        waitFor(() -> alphaAt(eraser.eraserView, 50, 50) == 0);
        assertTrue(eraser.undoButton.isEnabled());
        assertFalse(eraser.redoButton.isEnabled());
    }

    @Test
    public void lassoCutsOutsideAndRestoreBringsBack() throws Exception {
        EditEraserActivity eraser = openEraser(openCrop());
        EraserView view = eraser.eraserView;
        eraser.lassoButton.performClick();
        // Chooses the outside cut, so the lasso erases what lies outside the traced shape.
        eraser.outsideCutLayout.performClick();
        // The points trace the rectangle from (100,80) to (220,180); (50,50) lies outside it and
        // is erased, (160,130) inside and kept.
        touch(view, new float[][]{{100, 80}, {220, 80}, {220, 180}, {100, 180}});
        assertEquals(0, alphaAt(view, 50, 50));
        assertEquals(255, alphaAt(view, 160, 130));

        eraser.restoreButton.performClick();
        // A short restore stroke across (50,50): DOWN at x 40, MOVE and UP at x 60.
        touch(view, new float[][]{{40, 50}, {60, 50}, {60, 50}});
        assertEquals(255, alphaAt(view, 50, 50));
        // The lasso cut and the restore stroke are one history entry each, hence 2.
        assertEquals(2, view.changeHistory.size());
    }
}
