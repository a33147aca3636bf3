/*
 * Drives CreateLogoActivity under Robolectric the way a user would, on a picture background or a
 * colour background. Each test builds the activity from an intent, clicks its buttons and fills
 * the text dialog. It also dispatches synthetic touches on the StickerView canvas and answers the
 * activities it starts with made-up results. Nearly every touch and click is followed by idling
 * the main looper, so posted work runs before the assertions. Positions are read from a layer's
 * mapped points, so a move is checked as a shift of the layer's centre.
 */
package com.app.renlaria.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.app.renlaria.thumbnailmaker.R;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.sticker2.Sticker;
import app.sticker2.TextSticker;
import host.AppTest;

/** The editor canvas opened as the background screen opens it, with text and image layers. */
@RunWith(RobolectricTestRunner.class)
public class EditorCanvasTest extends AppTest {
    /**
     * Runs after every test and reaches the private static field "sCache" by reflection, so it
     * throws NoSuchFieldException if the FileProvider class on the classpath has no field of that
     * name.
     */
    @After
    public void clearFileProviderCache() throws Exception {
        // FileProvider keeps the first test's files folder in a static cache; the next test has another
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // setAccessible is needed because the field is private, and get(null) works only because
        // the field is static.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a solid 120x80 ARGB_8888 bitmap of the given colour as a PNG in the application's
     * files folder. A second call with the same name overwrites that file, so the returned file
     * always holds the latest colour.
     */
    private static File png(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs the tasks now due on the paused main looper without moving its clock, so delayed posts
     * stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An empty hex with a file URI in profile gives a picture background, and a hex with an empty
     * profile gives a colour background. setup() runs create, start and resume, and the idle
     * afterwards lets work posted during startup finish.
     */
    private static CreateLogoActivity open(String hex, String profile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class);
        intent.putExtra("ratio", "16:9");
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("profile", profile);
        intent.putExtra("hex", hex);
        CreateLogoActivity activity = Robolectric.buildActivity(CreateLogoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Sends a single-pointer event whose down time equals its event time, at coordinates local to
     * the view. The idle after each event lets handlers posted from the touch run before the next
     * event or assertion.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /**
     * Averages the first and fourth x,y pairs of the mapped points; every position check in these
     * tests compares this midpoint.
     */
    private static PointF center(Sticker sticker) {
        float[] p = sticker.getMappedPoints();
        return new PointF((p[0] + p[6]) / 2, (p[1] + p[7]) / 2);
    }

    @Test
    public void addTextAndImageThenMoveSelectAndDelete() throws Exception {
        // An empty hex and a file URI as profile open the canvas on the blue picture instead of a
        // plain colour.
        String background = Uri.fromFile(png("bg.png", Color.rgb(30, 90, 200))).toString();
        CreateLogoActivity activity = open("", background);
        StickerView canvas = activity.binding.mainRel;
        // Loading the background finishes later, so the loop gives it up to 100 rounds of 20 ms
        // (about 2 s), idling each round so results posted back to the main looper can land.
        for (int i = 0; i < 100 && activity.currentBitmap == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("background picture loaded", activity.currentBitmap);
        // A 16:9 ratio makes width/height about 1.778, and the 0.02 tolerance absorbs rounding of
        // the pixel sizes.
        assertEquals(16f / 9f, (float) canvas.getWidth() / canvas.getHeight(), 0.02f);

        // text through the app's dialog
        activity.findViewById(R.id.add_text).performClick();
        // Clicking add_text opens the text dialog, and getLatestDialog returns it so the test can
        // type into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hello");
        dialog.findViewById(R.id.text_done).performClick();
        idle();
        // Confirming the dialog adds exactly one text layer and shows the text controls panel.
        assertEquals(1, canvas.stickers.size());
        assertEquals("Hello", ((TextSticker) canvas.stickers.get(0)).text);
        assertEquals(View.VISIBLE, activity.binding.layTextMain.getVisibility());
        // a tap beside the layer clears the selection, a tap on it selects it again
        touch(canvas, MotionEvent.ACTION_DOWN, 1, 1);
        touch(canvas, MotionEvent.ACTION_UP, 1, 1);
        assertNull(canvas.getCurrentSticker());
        // The centre is read after the layer was placed, in the canvas's own coordinates, which is
        // what touch() dispatches.
        PointF text = center(canvas.stickers.get(0));
        touch(canvas, MotionEvent.ACTION_DOWN, text.x, text.y);
        touch(canvas, MotionEvent.ACTION_UP, text.x, text.y);
        assertSame(canvas.stickers.get(0), canvas.getCurrentSticker());

        // image: gallery, then the crop screen's output
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With the permissions granted, add_frame shows the source dialog, and pick_gallery then
        // starts a GET_CONTENT pick for result.
        activity.findViewById(R.id.add_frame).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_gallery).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick returns the URI of a freshly written red PNG, which the activity then hands to
        // the crop screen.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("picked.png", Color.RED))));
        idle();
        // The crop intent carries the output URI under uCrop's extra key, and the test writes the
        // file there itself before returning.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        png("picked.png", Color.RED).renameTo(new File(output.getPath()));
        // The crop result repeats the output URI under the same key, and from that file the
        // activity adds the image layer.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        idle();
        // The image is appended after the text, so index 1 is the image and the new layer is also
        // the selected one.
        assertEquals(2, canvas.stickers.size());
        Sticker image = canvas.stickers.get(1);
        assertTrue(image instanceof DrawableSticker);
        assertSame(image, canvas.getCurrentSticker());

        // drag the image by 30,20 on the canvas, then nudge it right with the panel's button
        PointF start = center(image);
        // The drag starts on the image's centre so the selected layer is hit, and the 0.5 px
        // tolerance absorbs float rounding of the mapped points.
        touch(canvas, MotionEvent.ACTION_DOWN, start.x, start.y);
        touch(canvas, MotionEvent.ACTION_MOVE, start.x + 30, start.y + 20);
        touch(canvas, MotionEvent.ACTION_UP, start.x + 30, start.y + 20);
        assertEquals(start.x + 30, center(image).x, 0.5f);
        assertEquals(start.y + 20, center(image).y, 0.5f);
        activity.findViewById(R.id.btnRightS).performClick();
        // The right nudge moves 5 dp, so at density 2.0 the centre x is start + 30 + 10.
        assertEquals(start.x + 30 + 5 * activity.getResources().getDisplayMetrics().density, center(image).x, 0.5f);

        // delete the selected image with the panel's button
        activity.findViewById(R.id.ivDelete).performClick();
        assertEquals(1, canvas.stickers.size());
        assertTrue(canvas.stickers.get(0) instanceof TextSticker);
        assertNull(canvas.getCurrentSticker());
    }

    @Test
    public void colourCanvasEmptyTextLockNudgeAndLeave() {
        // A hex with an empty profile gives a colour background, which the next line checks as a
        // ColorDrawable of that colour.
        CreateLogoActivity activity = open("#FF0000", "");
        StickerView canvas = activity.binding.mainRel;
        assertEquals(Color.RED, ((android.graphics.drawable.ColorDrawable) activity.binding.backgroundImg.getBackground()).getColor());

        // blank text: a toast, nothing added, the dialog stays
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("  ");
        dialog.findViewById(R.id.text_done).performClick();
        assertEquals(activity.getString(R.string.textMsg), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, canvas.stickers.size());
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hi");
        dialog.findViewById(R.id.text_done).performClick();
        idle();

        // the "down" nudge moves down
        Sticker text = canvas.stickers.get(0);
        PointF before = center(text);
        // btnDown changes only y, and a larger y is lower on screen, so x must stay within 0.01.
        activity.findViewById(R.id.btnDown).performClick();
        assertEquals(before.x, center(text).x, 0.01f);
        assertTrue(center(text).y > before.y);

        // a locked layer is no longer picked by a touch
        activity.findViewById(R.id.ivLock).performClick();
        PointF at = center(text);
        touch(canvas, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(canvas, MotionEvent.ACTION_UP, at.x, at.y);
        assertNull(canvas.getCurrentSticker());

        // leaving asks first
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPictureGoesToTheCropScreen() {
        CreateLogoActivity activity = open("#FFFFFF", "");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.add_frame).performClick();
        // pick_camera starts an image-capture intent whose EXTRA_OUTPUT is the activity's
        // cameraImageUri.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_camera).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        Uri photo = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.cameraImageUri, photo);
        // A camera writes to EXTRA_OUTPUT and may return no data, so an empty result intent checks
        // that the activity takes cameraImageUri as the crop input.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
        // the picture just taken (not an earlier gallery pick) goes to the crop screen
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(photo, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void cameraNeedsOnlyItsPermissionAndACancelledPictureOpensNoCrop() {
        CreateLogoActivity activity = open("#FFFFFF", "");
        // Android 13 and later never grant the storage permissions
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.add_frame).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_camera).performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled capture with null data must start nothing more. The capture intent was
        // already taken from the queue, so null here means no crop was started.
        shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadow.getNextStartedActivityForResult());
    }
}
