/*
 * Passes each progress change straight to the eraser view as its brush radius, unscaled. If no
 * eraser view exists yet, the change is dropped and is not replayed later.
 */
package bd;

import android.widget.SeekBar;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Sets the brush radius of the erase and restore tools.
 */
public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditEraserActivity activity;

    public RadiusSeekListener(EditEraserActivity act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraserView != null) {
            activity.eraserView.setRadius(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
