package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (not served here): shows a native ad's main image. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * Only the main image is shown, cropped to fill; the SDK's MediaView can also play the ad's
     * video content.
     */
    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageDrawable(mediaContent.getMainImage());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
