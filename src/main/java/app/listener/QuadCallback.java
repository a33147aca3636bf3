package app.listener;

/** A callback with four arguments. */
public interface QuadCallback<A, B, C, D> {
    void invoke(A first, B second, C third, D fourth);
}
