/*
 * Passes each progress change to the activity's current eraser view, shifted so the middle of the
 * bar means no offset. Changes made before the view exists are dropped.
 */
package bd;

import android.widget.SeekBar;

import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Progress 0..300 sets the brush offset -150..150.
 */
public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditEraserActivity activity;

    public OffsetSeekListener(EditEraserActivity act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraserView != null) {
            // Example: progress 200 gives offset 50; progress 0 gives -150.
            activity.eraserView.setOffset(progress - 150);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
