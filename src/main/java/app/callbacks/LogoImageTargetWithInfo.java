/*
 * A Glide bitmap target that adds a loaded image to CreateLogoActivity as a layer. It passes the
 * category, name and tag given at construction to addBitmapLayer unchanged.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class LogoImageTargetWithInfo extends CustomTarget<Bitmap> {
    public final CreateLogoActivity activity;
    public final String category;
    public final String name;
    public final String tag;

    public LogoImageTargetWithInfo(CreateLogoActivity createLogoActivity, String category, String name, String tag) {
        this.activity = createLogoActivity;
        this.category = category;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        KotlinIntrinsics.checkNotNullParameter(bitmap, "resource");
        // The arguments keep this order: category, then name as the label, then tag. When the load
        // is cleared no action is needed, since no bitmap is kept.
        CreateLogoActivity.addBitmapLayer(this.activity, this.category, this.name, bitmap, this.tag);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
