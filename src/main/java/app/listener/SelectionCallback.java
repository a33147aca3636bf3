package app.listener;

/** Told the position of the row picked in a list. */
public interface SelectionCallback {
    void onSelected(int position);
}
