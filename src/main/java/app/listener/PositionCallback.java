package app.listener;

/**
 * A list item's tap: its position and the item's name (may be null).
 */
public interface PositionCallback {
    void invoke(int position, String name);
}
