/*
 * A Glide bitmap target that adds a loaded logo image to CreateLogoActivity as a layer, with an
 * empty label and the tag "nonCreated".
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LogoImageTarget extends CustomTarget<Bitmap> {
    public final CreateLogoActivity activity;

    public LogoImageTarget(CreateLogoActivity createLogoActivity) {
        this.activity = createLogoActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        KotlinIntrinsics.checkNotNullParameter(bitmap, "resource");
        // The activity's ratio field is read when the image arrives, not when the target is made,
        // so a later change to that field is picked up.
        CreateLogoActivity.addBitmapLayer(this.activity, this.activity.ratio, "", bitmap, "nonCreated");
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
