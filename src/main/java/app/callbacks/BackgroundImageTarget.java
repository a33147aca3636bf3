/*
 * A Glide bitmap target: once a background image has loaded, it hands the bitmap to
 * CreateLogoActivity.addBitmapLayer with the category and name fixed at construction and the
 * constant label "Background".
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundImageTarget extends CustomTarget<Bitmap> {
    public final CreateLogoActivity activity;
    public final String category;
    public final String name;

    public BackgroundImageTarget(CreateLogoActivity createLogoActivity, String category, String name) {
        this.activity = createLogoActivity;
        this.category = category;
        this.name = name;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        KotlinIntrinsics.checkNotNullParameter(bitmap, "resource");
        CreateLogoActivity.addBitmapLayer(this.activity, this.category, "Background", bitmap, this.name);
    }

    /**
     * Nothing needs releasing, because the target keeps no reference to the bitmap after passing
     * it on.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
