/*
 * Gives two shared listener instances. apply reads, from a SQLite database, every transport
 * context that has at least one event and builds one BackendContext per row. c only checks that
 * its result argument is non-null.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity;

import encoding.Schema;
import persistence.PhotoDatabase;
import priority.PriorityCodes;
import transport.BackendContext;
import transport.BackendContextImpl;

import java.util.ArrayList;
import java.util.Objects;

public final class TransportContextReader implements androidx.activity.result.b_2, PhotoDatabase.RowListener {

    /**
     * The constructor ignores its argument, so queryLoader and resultCallback behave the same.
     * Only the interface each caller uses them through differs.
     */
    public static final TransportContextReader queryLoader = new TransportContextReader(0);

    public static final TransportContextReader resultCallback = new TransportContextReader(1);

    public TransportContextReader(int kind) {
    }

    @Override // androidx.activity.result.b_2
    public final void c(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int flag = WorkFlyerActivity.DEFAULT_FLAG;
        // Throws NullPointerException on a null argument. Otherwise it does nothing.
        Objects.requireNonNull(result);
    }

    @Override // PhotoDatabase.RowListener
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Schema schema = PhotoDatabase.rowSchema;
        // The join with events plus DISTINCT returns each context once, and only if some event
        // refers to it. A context with three events still yields a single row.
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                BackendContext.Builder builder = BackendContext.builder();
                builder.setBackendName(cursor.getString(1));
                builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)));
                String string = cursor.getString(3);
                BackendContextImpl.Builder contextBuilder = (BackendContextImpl.Builder) builder;
                // Extras are stored Base64-encoded and decoded with default flags. A NULL column
                // gives null extras, and malformed text makes decode throw.
                contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(contextBuilder.build());
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
