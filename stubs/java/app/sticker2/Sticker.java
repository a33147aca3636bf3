package app.sticker2;


/*
 * Compile-only placeholder for app.sticker2.Sticker: the first-commit file app/sticker2/Sticker.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public abstract class Sticker {
    public boolean locked;
    public boolean visible;
}
