package app.callbacks;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

/**
 * Holds two unrelated callbacks. onActivityResult casts its argument and reads
 * CreateLogoActivity.currentTemplateId, and does nothing else. apply reads a single long from a
 * cursor.
 */
public final class PickerCallbacks implements ActivityResultCallback {
    public static final PickerCallbacks instance = new PickerCallbacks(0);

    /**
     * The int argument is not stored.
     */
    public PickerCallbacks(int i) {
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int cursor = CreateLogoActivity.currentTemplateId;
    }

    /**
     * Moves to the next row and returns its first column as a Long. It returns 0 when no row
     * remains, for example on an empty result.
     */
    public Object apply(Object cursorObj) {
        Cursor cursor = (Cursor) cursorObj;
        return (Object) Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
    }
}
