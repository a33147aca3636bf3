/*
 * Callback that takes two independently typed values in a single call.
 */
package app.poster;

public interface PairCallback<T, P> {
    void accept(T t, P p);
}
