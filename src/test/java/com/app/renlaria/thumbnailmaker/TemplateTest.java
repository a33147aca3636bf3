/*
 * Opens a poster from the home screen and checks the editor it leads to, using templates from the
 * content server that ContentServerTest provides. tapPoster builds the home screen with image read
 * access and waits for its HomeAdapter. It then lays out the nested poster strip in the second row
 * and taps one poster. Poster 0 is expected to open the editor at a 1:1 ratio with four layers and
 * a background bitmap. Poster 2 has no template, so the home screen starts no new activity.
 */
package com.app.renlaria.thumbnailmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.xiaopo.flying.sticker.DrawableSticker;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.renlaria.adapter.HomeAdapter;
import app.sticker2.Sticker;
import app.sticker2.TextSticker;
import host.ContentServerTest;

/** A poster tapped on the home screen opens its template from the content server in the editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest extends ContentServerTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of due looper tasks, each followed by a 25 ms sleep, which gives
        // background work about 5 s of real time. Unlike waitFor, this does not move the looper
        // clock forward.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The final check turns a timeout into a test failure instead of a silent return.
        assertTrue(done.getAsBoolean());
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // An exact 1080 by 4000 measure and layout makes RecyclerView bind its rows. The tall
        // height lets rows further down get a holder, and a position that was not bound returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The home screen with storage allowed; taps the poster at this place of the first category's strip. */
    private static NewHomeActivity tapPoster(int position) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().get();
        idleUntil(() -> home.binding.contentRecycler.getAdapter() instanceof HomeAdapter);
        // The first category sits at position 1 of the home list. Its poster strip is a nested
        // RecyclerView that needs its own layout pass before a poster can be tapped.
        RecyclerView strip = row(home.binding.contentRecycler, 1).itemView.findViewById(R.id.recyclerView);
        row(strip, position).itemView.findViewById(R.id.imageView).performClick();
        return home;
    }

    @Test
    public void posterOpensInEditorWithItsBackgroundTextAndStickerLayers() throws Exception {
        NewHomeActivity home = tapPoster(0);
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateLogoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1:1", next.getStringExtra("ratio"));
        // By the time the editor is started, the loading dialog must already be closed.
        assertFalse(home.loadingDialog.dialog.isShowing());

        CreateLogoActivity editor = Robolectric.buildActivity(CreateLogoActivity.class, next).setup().get();
        List<Sticker> layers = editor.binding.mainRel.stickers;
        // Layers are added after the editor is built, so the test waits until all four exist and
        // the background bitmap is set.
        idleUntil(() -> layers.size() == 4 && editor.currentBitmap != null);
        // In the template's order: sticker 1, text 2, sticker 3, text 4.
        DrawableSticker star = (DrawableSticker) layers.get(0);
        // The star sticker's image is expected to be 96 pixels wide, with its saved path ending in
        // the VividThumbnailMaker folder.
        assertEquals(96, ((BitmapDrawable) star.drawable).getBitmap().getWidth());
        assertTrue(star.imagePath.endsWith("/VividThumbnailMaker/star_125.png"));
        TextSticker title = (TextSticker) layers.get(1);
        assertEquals("BIG NEWS", title.text);
        assertEquals(Color.parseColor("#FFEB3B"), title.textColor);
        assertEquals("Montserrat-Medium.ttf", title.label);
        // Rotation -5 and line spacing 1 are expected to come straight from the template's text
        // layer.
        assertEquals(-5f, title.getRotation(), 0.01f);
        assertEquals(1f, title.lineSpacingMult, 0f);
        assertTrue(layers.get(2) instanceof DrawableSticker);
        assertEquals(15f, layers.get(2).getRotation(), 0.01f);
        assertEquals("watch now", ((TextSticker) layers.get(3)).text);
        // The text size is the template's, in ratio units of the canvas height (1:1: the height).
        assertEquals(editor.binding.mainRel.getHeight() * 0.11f, title.fillPaint.getTextSize(), 1f);
        assertEquals(120, editor.currentBitmap.getWidth());
    }

    /** The load rests on the template fetch: a poster the server has no template for stays on the home screen. */
    @Test
    public void templateFetchFailureClosesTheWaitAndStaysHome() throws Exception {
        NewHomeActivity home = tapPoster(2);
        // The wait needs the dialog to exist and then be hidden, so a dialog that has not been
        // created yet does not count as closed.
        idleUntil(() -> home.loadingDialog.dialog != null && !home.loadingDialog.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // A final idle flushes pending tasks first, so a late start would still show up here.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
