/*
 * Exercises CreateLogoActivity's layers panel and its undo and redo on a white 16:9 canvas that
 * holds only text layers. The canvas order is read back as one string, bottom first with "*" on
 * locked layers, so each step is checked with a single compare. Panel rows are dragged by touches
 * sent to the DragListView at the centre of a row or its handle, converted from window positions
 * into list-relative coordinates. Undo and redo show a progress view while they restore, and press
 * waits for it to hide before the next assertion.
 */
package com.app.renlaria.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;
import com.woxthebox.draglistview.DragListView;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.sticker2.Sticker;
import app.sticker2.TextSticker;
import host.AppTest;

/** The editor's layers panel (reorder by drag, lock, select) and undo/redo. */
@RunWith(RobolectricTestRunner.class)
public class EditorLayersTest extends AppTest {

    /**
     * idleFor moves the paused looper's clock 300 ms ahead and runs everything due by then, so
     * delayed posts also fire, which a plain idle() would leave queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The editor on a plain white 16:9 canvas. */
    private static CreateLogoActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class)
                .putExtra("ratio", "16:9").putExtra("loadUserFrame", true).putExtra("profile", "").putExtra("hex", "#FFFFFF");
        CreateLogoActivity activity = Robolectric.buildActivity(CreateLogoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Adds the layer through the same dialog a user fills, and each new text lands on top of the
     * list.
     */
    private static void addText(CreateLogoActivity activity, String text) {
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        dialog.findViewById(R.id.text_done).performClick();
        idle();
    }

    /** The canvas's layers, bottom first, with a "*" on locked ones. */
    private static String layers(StickerView canvas) {
        StringBuilder names = new StringBuilder();
        for (Sticker sticker : canvas.stickers) {
            names.append(((TextSticker) sticker).text).append(sticker.locked ? "* " : " ");
        }
        return names.toString().trim();
    }

    /**
     * Polls up to 100 times with 20 ms sleeps while progressUndo is visible, so the restore is
     * finished or the loop has given up before the caller asserts.
     */
    private static void press(View button, CreateLogoActivity activity) throws InterruptedException {
        button.performClick();
        for (int i = 0; i < 100 && activity.binding.progressUndo.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the call
     * then throws NullPointerException.
     */
    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * For example, with the list at window y 100 and a 400x80 row at window y 300, the event lands
     * at 200,240 in the list.
     */
    private static void touch(View list, View at, int action) {
        int[] from = new int[2];
        int[] to = new int[2];
        list.getLocationInWindow(from);
        at.getLocationInWindow(to);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                to[0] - from[0] + at.getWidth() / 2f, to[1] - from[1] + at.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void panelReordersAndLocksLayersAndUndoRedoStepThroughThem() throws Exception {
        CreateLogoActivity activity = openEditor();
        StickerView canvas = activity.binding.mainRel;
        addText(activity, "Back");
        addText(activity, "Front");
        assertEquals("Back Front", layers(canvas));

        // the panel lists the layers topmost first
        activity.binding.btnLayControls.performClick();
        idle();
        DragListView list = activity.findViewById(R.id.drag_list_view);
        RecyclerView rows = list.getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Front", ((TextView) row(rows, 0).findViewById(R.id.auto_fit_edit_text)).getText().toString());

        // drag the top row by its handle below the other: the canvas order follows
        touch(list, row(rows, 0).findViewById(R.id.img_updown), MotionEvent.ACTION_DOWN);
        touch(list, row(rows, 1), MotionEvent.ACTION_MOVE);
        touch(list, row(rows, 1), MotionEvent.ACTION_UP);
        assertEquals("Front Back", layers(canvas));

        // lock "Back" (now the top row): a touch on the layers picks the one under it
        row(rows, 0).findViewById(R.id.img_lock).performClick();
        assertEquals("Front Back*", layers(canvas));
        // A touch at the canvas centre falls on both layers as the assertion expects, and the
        // locked top layer is skipped, so "Front" at index 0 is picked.
        touch(canvas, canvas, MotionEvent.ACTION_DOWN);
        touch(canvas, canvas, MotionEvent.ACTION_UP);
        assertSame(canvas.stickers.get(0), canvas.getCurrentSticker());

        // undo steps back through the lock and the reorder, redo steps forward again
        press(activity.binding.btnUndo, activity);
        assertEquals("Front Back", layers(canvas));
        press(activity.binding.btnUndo, activity);
        assertEquals("Back Front", layers(canvas));
        press(activity.binding.btnRedo, activity);
        assertEquals("Front Back", layers(canvas));
        press(activity.binding.btnRedo, activity);
        assertEquals("Front Back*", layers(canvas));
        // btnUndo stays visible after redo because undo steps remain.
        assertEquals(View.VISIBLE, activity.binding.btnUndo.getVisibility());

        // the panel lists the restored layers; selecting the unlocked one selects it on the canvas
        activity.binding.btnLayControls.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.layContainer.getVisibility());
        // Selecting the locked row shows the "Text Locked" toast instead of selecting it. Row 1,
        // the unlocked "Front", is then selected on the canvas.
        row(rows, 0).findViewById(R.id.img_select).performClick();
        assertEquals("Text Locked", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        row(rows, 1).findViewById(R.id.img_select).performClick();
        idle();
        assertSame(canvas.stickers.get(0), canvas.getCurrentSticker());
        assertFalse(canvas.stickers.get(0).locked);
        assertTrue(canvas.stickers.get(1).locked);
    }

    /** An undo step keeps each text layer's line and letter spacing. */
    @Test
    public void undoAndRedoKeepTheTextSpacing() throws Exception {
        CreateLogoActivity activity = openEditor();
        addText(activity, "Hello");
        SeekBar lineSpacing = activity.findViewById(R.id.seekLineSpacing);
        // The listeners are called directly with fromUser true. The test expects line progress 60
        // to give lineSpacingAdd 60, and letter progress 50 to give 0.5 × 0.02 = 0.01 em.
        shadowOf(lineSpacing).getOnSeekBarChangeListener().onProgressChanged(lineSpacing, 60, true);
        SeekBar letterSpacing = activity.findViewById(R.id.seekLetterSpacing);
        shadowOf(letterSpacing).getOnSeekBarChangeListener().onProgressChanged(letterSpacing, 50, true);
        // Adding "Next" records a step after the spacing change, so undo then redo restores a
        // snapshot that holds "Hello" with its spacing.
        addText(activity, "Next");
        press(activity.binding.btnUndo, activity);
        press(activity.binding.btnRedo, activity);
        TextSticker hello = (TextSticker) activity.binding.mainRel.stickers.get(0);
        assertEquals("Hello", hello.text);
        assertEquals(60f, hello.lineSpacingAdd, 0f);
        assertEquals(0.5f * 0.02f, hello.fillPaint.getLetterSpacing(), 1e-6f);
    }
}
