package com.elnofen.pickerandroid.photopicker.presentation;

import android.view.View;

/*
 * Compile-only placeholder for the Unsplash picker's UnsplashPhotoAdapter: the picker issue writes it. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class UnsplashPhotoAdapter {
    public static void c(UnsplashPhotoAdapter adapter, PhotoViewHolder holder, View view) {
    }

    public static final class PhotoViewHolder {
    }
}
