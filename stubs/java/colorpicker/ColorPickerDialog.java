/*
 * Bars hold hue in whole degrees and saturation and brightness in percent, so the starting colour
 * is rounded to those steps. Its alpha is kept only when supportsAlpha is set; otherwise getColor
 * returns a fully opaque colour.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the colour picker dialog (not served): hue, saturation and brightness bars over a
 * swatch of the colour they make, starting on the given colour. OK hands the colour to the
 * listener's onColorSelected, Cancel calls onColorPickerClosed.
 */
public class ColorPickerDialog {
    public interface ColorPickListener {
        void onColorPickerClosed(ColorPickerDialog dialog);

        void onColorSelected(ColorPickerDialog dialog, int color);
    }

    public final AlertDialog dialog;
    public final SeekBar hue;
    public final SeekBar saturation;
    public final SeekBar value;
    private final View swatch;
    private final boolean withAlpha;
    private final int alpha;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorPickListener listener) {
        withAlpha = supportsAlpha;
        alpha = Color.alpha(color);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(-1, 120));
        hue = bar(context, layout, 360, Math.round(hsv[0]));
        saturation = bar(context, layout, 100, Math.round(hsv[1] * 100));
        value = bar(context, layout, 100, Math.round(hsv[2] * 100));
        showColor();
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorSelected(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onColorPickerClosed(this))
                .setOnCancelListener(d -> listener.onColorPickerClosed(this))
                .create();
    }

    public int getColor() {
        int color = Color.HSVToColor(new float[]{hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f});
        return withAlpha ? (color & 0xffffff) | (alpha << 24) : color;
    }

    private SeekBar bar(Context context, LinearLayout layout, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
        return bar;
    }

    private void showColor() {
        if (swatch != null && value != null) {
            swatch.setBackgroundColor(getColor());
        }
    }
}
