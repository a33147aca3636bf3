package androidx.appcompat.widget;

import app.editor.GalleryAdapter;
import com.app.renlaria.thumbnailmaker.activity.SplashActivity;

/**
 * The app's delayed steps, posted to a Handler by their callers; one kind per caller.
 */
public final class e1_2 implements Runnable {
    private final int kind;
    private final Object target;

    public e1_2(SplashActivity splashActivity) {
        this.kind = 0;
        this.target = splashActivity;
    }

    /** A sticker tab's next page is coming: a progress row at the end of its grid. */
    public e1_2(GalleryAdapter galleryAdapter) {
        this.kind = 1;
        this.target = galleryAdapter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                GalleryAdapter adapter = (GalleryAdapter) target;
                adapter.getStickerList().add(null);
                adapter.notifyItemInserted(adapter.getStickerList().size() - 1);
                break;
            default:
                ((SplashActivity) target).showStart();
        }
    }
}
