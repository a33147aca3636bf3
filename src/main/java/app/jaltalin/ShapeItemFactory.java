/*
 * Appends to a caller's list an IndexedFlag holding a position and a selection flag.
 */
package app.jaltalin;

import app.model.IndexedFlag;

import java.util.ArrayList;

public final class ShapeItemFactory {

    public static void addShapeItem(int position, boolean selected, ArrayList out) {
        out.add(new IndexedFlag(position, selected));
    }
}
