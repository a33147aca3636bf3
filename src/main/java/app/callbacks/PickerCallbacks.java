package app.callbacks;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

public final class PickerCallbacks implements ActivityResultCallback, storage.PhotoDatabase.RowListener {
    public static final PickerCallbacks instance = new PickerCallbacks(0);

    public PickerCallbacks(int i) {
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int cursor = CreateLogoActivity.currentTemplateId;
    }

    @Override
    public Object apply(Object cursorObj) {
        schema.Schema schema = storage.PhotoDatabase.rowSchema;
        Cursor cursor = (Cursor) cursorObj;
        return (Object) Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
    }
}
