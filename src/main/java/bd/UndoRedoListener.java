package bd;

import com.app.renlaria.thumbnailmaker.R;
import com.weltanix.removal.activity.EditEraserActivity;

/**
 * Shows on the eraser screen whether undo and redo can be used and how many steps each has.
 */
public class UndoRedoListener {
    public final EditEraserActivity activity;

    public UndoRedoListener(EditEraserActivity act) {
        activity = act;
    }

    public void setUndoState(boolean enabled, int count) {
        activity.updateViewOnUi(activity.undoLabel, count, activity.undoButton, enabled ? R.drawable.ic_undo : R.drawable.ic_undo_off, enabled);
    }

    public void setRedoState(boolean enabled, int count) {
        activity.updateViewOnUi(activity.redoLabel, count, activity.redoButton, enabled ? R.drawable.ic_redo : R.drawable.ic_redo_off, enabled);
    }
}
