/*
 * Drives the editor's font, texture, gradient and colour panels on one text layer of a white 1:1
 * canvas. A font file is copied into the app's external "font" folder before the activity is
 * built, and the test expects it at position 1 of the font list. Each panel is opened by its
 * button, then one row is clicked by adapter position. The test then checks the TextSticker's
 * fields: label and typeface for a font, fontFamily and a BitmapShader for a texture, colorR and a
 * LinearGradient for a gradient, and textColor with no shader for a plain colour.
 */
package com.app.renlaria.thumbnailmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.renlaria.thumbnailmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.sticker2.TextSticker;
import host.AppTest;

/** The text panels' fonts, colours, textures and gradients change the selected text layer. */
@RunWith(RobolectricTestRunner.class)
public class TextPanelsTest extends AppTest {

    /**
     * Runs the tasks now due on the main looper, so a panel opened by a click has laid out its
     * rows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the panel through its button, then taps row position of the list. */
    private static View row(CreateLogoActivity activity, int button, RecyclerView list, int position) {
        activity.findViewById(button).performClick();
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fontColourTextureAndGradientFromThePanels() throws Exception {
        // a font in the app's font folder is listed after the bundled ones, by the name in its name table
        File fonts = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "font");
        fonts.mkdirs();
        Files.copy(Paths.get("src/main/assets/Eras_Demi_ITC.ttf"), new File(fonts, "Eras_Demi_ITC.ttf").toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLogoActivity.class)
                .putExtra("ratio", "1:1").putExtra("profile", "").putExtra("hex", "#FFFFFF");
        CreateLogoActivity activity = Robolectric.buildActivity(CreateLogoActivity.class, intent).setup().get();
        idle();
        activity.findViewById(R.id.add_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hello");
        dialog.findViewById(R.id.text_done).performClick();
        idle();
        TextSticker text = (TextSticker) activity.binding.mainRel.getCurrentSticker();
        Typeface bundled = text.typeface;

        View font = row(activity, R.id.lay_fonts_control, activity.findViewById(R.id.font_gridview), 1);
        // The row shows the font's internal name, while label keeps the file name, so both are
        // checked.
        assertEquals("DejaVu Sans Mono Bold Oblique", ((TextView) font.findViewById(R.id.txt_font)).getText().toString());
        font.performClick();
        assertEquals("Eras_Demi_ITC.ttf", text.label);
        assertNotSame(bundled, text.typeface);

        // Row position 2 is expected to set fontFamily "texture3" and fill the text with a
        // BitmapShader.
        row(activity, R.id.layTextTexture, activity.binding.textTextureRecycler, 2).performClick();
        idle();
        assertEquals("texture3", text.fontFamily);
        assertTrue(text.fillPaint.getShader() instanceof BitmapShader);

        // A gradient is chosen through the handler image inside the row, not the row itself. It
        // puts the gradient's colorStart in colorR and empties fontFamily, which clears the
        // texture.
        row(activity, R.id.layTextTexture, activity.binding.textTextureGradientRecycler, 1)
                .findViewById(R.id.colors_item_handler_imageView).performClick();
        assertTrue(text.fillPaint.getShader() instanceof LinearGradient);
        assertEquals(CreateLogoActivity.GRADIENTS.get(1).colorStart, text.colorR);
        assertEquals("", text.fontFamily);

        // Picking a plain colour sets textColor and removes the gradient shader.
        row(activity, R.id.lay_colors_control, activity.binding.textColorRecycler, 3).performClick();
        assertEquals(Color.parseColor("#F44336"), text.textColor);
        assertNull(text.fillPaint.getShader());
    }
}
