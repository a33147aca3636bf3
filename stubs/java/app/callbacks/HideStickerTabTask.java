package app.callbacks;


/*
 * Compile-only placeholder for app.callbacks.HideStickerTabTask: the editor issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class HideStickerTabTask implements Runnable {
    public static final HideStickerTabTask instance = new HideStickerTabTask();

    @Override
    public void run() {
    }
}
