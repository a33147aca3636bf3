package listener;

/**
 * Told of the value of a tapped colour or gradient swatch.
 */
public interface ItemClickListener {
    void a(int value);
}
