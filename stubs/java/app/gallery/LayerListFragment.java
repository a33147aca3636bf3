package app.gallery;

/*
 * Compile-only placeholder for app.gallery.LayerListFragment: the first-commit file app/gallery/LayerListFragment.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class LayerListFragment {
    public static final int INITIAL_INDEX = 0;
}
