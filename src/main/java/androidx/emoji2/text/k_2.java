package androidx.emoji2.text;

import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity;

/**
 * The app's first-page step, posted to a Handler by its caller.
 */
public final class k_2 implements Runnable {
    private final BackgroundForEditActivity activity;

    public k_2(BackgroundForEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
    }
}
