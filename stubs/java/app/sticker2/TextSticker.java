package app.sticker2;


/*
 * Compile-only placeholder for app.sticker2.TextSticker: the editor issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class TextSticker extends Sticker {
}
