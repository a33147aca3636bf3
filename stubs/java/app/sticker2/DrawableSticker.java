package app.sticker2;


/*
 * Compile-only placeholder for app.sticker2.DrawableSticker: the editor issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class DrawableSticker extends Sticker {
}
