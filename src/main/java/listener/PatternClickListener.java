package listener;

/**
 * Told of the drawable of a tapped pattern tile.
 */
public interface PatternClickListener {
    void onPatternClick(int drawableRes);
}
