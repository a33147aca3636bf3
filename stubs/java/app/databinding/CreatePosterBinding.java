package app.databinding;

import android.view.View;

/*
 * Compile-only placeholder for app.databinding.CreatePosterBinding: the first-commit file app/databinding/CreatePosterBinding.java is outside the build until its issue joins it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class CreatePosterBinding {
    public View stickerLayoutTab;
    public View relativeDelete;
}
