package app.gallery;

/*
 * Compile-only placeholder for app.gallery.LogoVisibilityRunnable: the first-commit file app/gallery/LogoVisibilityRunnable.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class LogoVisibilityRunnable implements Runnable {
    public static final LogoVisibilityRunnable instance = new LogoVisibilityRunnable();

    @Override
    public void run() {
    }
}
