package app.listener;

/** Told the position of the item clicked in a list. */
public interface ItemClickListener {
    void onItemClick(int position);
}
