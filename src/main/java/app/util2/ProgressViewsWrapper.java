/*
 * Carries no state: its constructor accepts a ThumbnailProgressHolder and discards it.
 */
package app.util2;

public final class ProgressViewsWrapper {
    public ProgressViewsWrapper(ThumbnailProgressHolder holder) {
    }
}
