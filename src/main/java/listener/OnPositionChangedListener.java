package listener;

/** Told the position picked in a list (a colour of a palette). */
public interface OnPositionChangedListener {

    void onPositionChanged(int position);
}
