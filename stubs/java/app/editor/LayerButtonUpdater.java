package app.editor;


/*
 * Compile-only placeholder for app.editor.LayerButtonUpdater: the first-commit file app/editor/LayerButtonUpdater.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class LayerButtonUpdater implements Runnable {
    public static final LayerButtonUpdater instance = new LayerButtonUpdater();

    @Override
    public void run() {
    }
}
