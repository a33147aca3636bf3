/*
 * Keeps no state; the constructor ignores its ImageProgressHolder argument.
 */
package app.util2;

public final class TextInfo {
    public TextInfo(ImageProgressHolder holder) {
    }
}
