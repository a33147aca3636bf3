/*
 * Covers the shape-crop screen that the editor opens for an image layer. openWithShape loads the
 * sticker catalogue from a stub JSON into AppMainApplication.cachedItems and adds a red picture to
 * a new editor. It then starts ObCShapeMainActivity with the intent the editor launched and waits
 * until the first shape is applied. The static editor and shapeIntent carry that state into the
 * tests, so the saved result can be handed back to the editor. Both tests decode the saved PNG: a
 * transparent corner, red in the middle and, if chosen, the background colour beside the picture.
 */
package com.app.renlaria.thumbnailmaker.shapecropui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity;

import background.ColorAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.model.StickerListA;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import host.ContentServerTest;

@RunWith(RobolectricTestRunner.class)
public class ShapeCropTest extends ContentServerTest {
    /**
     * Set by each openWithShape call and read afterwards to give the shape screen's result back to
     * this editor.
     */
    static CreateLogoActivity editor;
    static Intent shapeIntent;

    /**
     * Runs up to 500 rounds, each moving the looper clock 20 ms ahead and sleeping 10 ms for other
     * threads. The final assertTrue makes a timeout fail the test instead of letting it go on.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void shapeFromCatalogueMasksTheSavedImage() throws Exception {
        ObCShapeMainActivity shape = openWithShape(120, 120);
        // the grid lists every shape of the catalogue, the first one first
        assertEquals(shape.shapeItems, shape.shapeAdapter.items.subList(0, shape.shapeItems.size()));
        shape.saveButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(shape).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(shape).getResultIntent().getStringExtra("path"));
        assertNotNull(saved);
        // The corner pixel's alpha is 0, so the shape masked it out, while the centre keeps the
        // picture's red.
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // Handing the result back to the editor leaves an image layer at index 0 whose imagePath
        // is the saved file's path.
        shadowOf(editor).receiveResult(shapeIntent, Activity.RESULT_OK, shadowOf(shape).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        DrawableSticker layer = (DrawableSticker) editor.binding.mainRel.stickers.get(0);
        assertEquals(shadowOf(shape).getResultIntent().getStringExtra("path"), layer.imagePath);
    }

    @Test
    public void pickedColourFillsTheShapeBehindThePicture() throws Exception {
        // A 40x120 picture is narrow, and the test expects the picked colour at one fifth of the
        // width, beside the picture, with red at the centre.
        ObCShapeMainActivity shape = openWithShape(40, 120);
        shape.backgroundButton.performClick();
        shape.findViewById(R.id.rl_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Colour row 4 is expected to fill with ColorAdapter.COLORS[4], the value checked in the
        // saved image.
        shape.recyclerColor.findViewHolderForAdapterPosition(4).itemView.performClick();
        shape.saveButton.performClick();

        Bitmap saved = BitmapFactory.decodeFile(shadowOf(shape).getResultIntent().getStringExtra("path"));
        int y = saved.getHeight() / 2;
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() / 2, y));
        assertEquals(ColorAdapter.COLORS[4], saved.getPixel(saved.getWidth() / 5, y));
    }

    /** Opens the shape screen on a red picture of w x h and applies the grid's first shape. */
    static ObCShapeMainActivity openWithShape(int w, int h) throws Exception {
        // the sticker catalogue as the splash caches it (in reverse order)
        try (FileReader json = new FileReader("stubs/data/content/getStickers.json")) {
            // cachedItems is a static field, so every call replaces what an earlier test left
            // there.
            AppMainApplication.cachedItems = new Gson().fromJson(json, StickerListA.class).getData();
        }
        java.util.Collections.reverse(AppMainApplication.cachedItems);

        Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the editor's shape button on the selected image layer
        editor = Robolectric.buildActivity(CreateLogoActivity.class, new Intent()
                .putExtra("ratio", "1:1").putExtra("profile", "").putExtra("hex", "#FFFFFF")).setup().get();
        // The new image layer is what lvShape acts on, and the click starts the shape screen for
        // result.
        editor.addImageSticker(file.getPath());
        editor.findViewById(R.id.lvShape).performClick();
        shapeIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ObCShapeMainActivity shape = Robolectric.buildActivity(ObCShapeMainActivity.class, shapeIntent).setup().get();
        // Both the first category cell and the loaded picture are needed before the cell can be
        // clicked and masked.
        waitFor(() -> shape.recyclerMain.findViewHolderForAdapterPosition(0) != null && shape.backImage.getDrawable() != null);

        shape.recyclerMain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_category).performClick();
        // The save button appearing together with a transparent corner in the captured mask frame
        // shows the shape has been applied.
        waitFor(() -> shape.saveButton.getVisibility() == View.VISIBLE
                && Color.alpha(shape.captureView(shape.maskFrame).getPixel(0, 0)) == 0);
        return shape;
    }
}
