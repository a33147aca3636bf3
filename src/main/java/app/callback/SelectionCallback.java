package app.callback;

/** A selection in a background strip, by position. */
public interface SelectionCallback {
    void onSelected(int position);
}
