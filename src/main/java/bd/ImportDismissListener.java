/*
 * Builds the eraser screen's two image layers after the import dialog closes, using the photo the
 * activity decoded. Both are added to mainLayout at the bitmap's pixel size and centred. The faint
 * copy goes in first, so the EraserView added later sits above it.
 */
package bd;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.renlaria.thumbnailmaker.R;
import com.weltanix.removal.activity.EditEraserActivity;

import dd.EraserView;

/**
 * Runs when the import dialog closes: puts the photo in a new EraserView centred in main_rel,
 * with the restore indicator (the original photo, faint, shown while restoring) below it.
 */
public class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final EditEraserActivity activity;

    public ImportDismissListener(EditEraserActivity act) {
        activity = act;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // If no photo was decoded, the dismiss only shows a warning and builds nothing, so
        // eraserView keeps its earlier value.
        if (activity.photoBitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.import_img_warning), Toast.LENGTH_LONG).show();
            return;
        }
        int w = activity.photoBitmap.getWidth();
        int h = activity.photoBitmap.getHeight();

        activity.restoreIndicator = new ImageView(activity);
        activity.restoreIndicator.setImageBitmap(activity.photoBitmap);
        activity.restoreIndicator.setAlpha(0.3f);
        activity.restoreIndicator.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.mainLayout.addView(activity.restoreIndicator, params);

        EraserView eraserView = new EraserView(activity);
        eraserView.originalBitmap = activity.photoBitmap;
        eraserView.setImageBitmap(activity.photoBitmap);
        // This listener lets the eraser view update the activity's undo and redo buttons and
        // counts.
        eraserView.undoRedoCallback = new UndoRedoListener(activity);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w, h);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.mainLayout.addView(eraserView, params2);
        // Stored last, so the seek-bar listeners, which skip a null eraserView, reach this view
        // only once it is in the layout.
        activity.eraserView = eraserView;
    }
}
