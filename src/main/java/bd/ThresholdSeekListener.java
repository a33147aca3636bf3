package bd;

import android.widget.SeekBar;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Sets how far a colour may differ from the touched one for the auto tool to clear it.
 */
public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditEraserActivity activity;

    public ThresholdSeekListener(EditEraserActivity act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraserView != null) {
            activity.eraserView.setThreshold(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
