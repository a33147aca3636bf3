/*
 * Checks the hold-to-repeat behaviour of the editor's down nudge arrow on one text layer. A touch
 * down on btnDown nudges the selected layer once at once and shows the guide lines. While the
 * touch is held, moving the main looper's clock forward keeps nudging by the same step. A touch up
 * hides the guides and stops further nudges, which the vertical centre of the layer's mapped
 * points confirms.
 */
package com.app.renlaria.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.renlaria.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.sticker2.Sticker;
import host.AppTest;

/** A held nudge arrow keeps nudging with the guide lines shown, and stops on release. */
@RunWith(RobolectricTestRunner.class)
public class NudgeHoldTest extends AppTest {

    /**
     * Averages the y of the first and fourth mapped points, the same midpoint the canvas tests
     * treat as the layer's centre.
     */
    private static float centerY(Sticker sticker) {
        float[] p = sticker.getMappedPoints();
        return (p[1] + p[7]) / 2;
    }

    /**
     * Touches at 1,1 inside the button, and unlike the other tests it does not idle, so each
     * assertion sees only what ran during dispatch.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void heldArrowRepeatsUntilRelease() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class);
        intent.putExtra("ratio", "16:9");
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("profile", "");
        intent.putExtra("hex", "#FFFFFF");
        CreateLogoActivity activity = Robolectric.buildActivity(CreateLogoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hi");
        dialog.findViewById(R.id.text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Sticker text = activity.binding.mainRel.stickers.get(0);
        View down = activity.findViewById(R.id.btnDown);
        float start = centerY(text);

        // The down event alone already moves the layer by one step, which becomes the unit for the
        // count below.
        touch(down, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.binding.guidelines.getVisibility());
        float once = centerY(text) - start;
        assertTrue(once > 0);
        // Over 350 ms the expected count is 1 on touch down, 1 right after, then 3 more at 100,
        // 200 and 300 ms, giving 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        // the first click, the repeat right after, then one every 100 ms
        assertEquals(5 * once, centerY(text) - start, 0.01f);

        touch(down, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, activity.binding.guidelines.getVisibility());
        float held = centerY(text);
        // Advancing another 500 ms after release must leave the layer where it was, so no repeat
        // outlives the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(held, centerY(text), 0.01f);
    }
}
