package app.listener;

/** Told the position and the name of the item picked in a list. */
public interface PositionCallback {
    void invoke(int position, String name);
}
