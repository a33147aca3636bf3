package app.listener;

/**
 * An item action with four values (the adapters pass list, position, name and context).
 */
public interface QuadCallback<A, B, C, D> {
    void invoke(A first, B second, C third, D fourth);
}
