package androidx.appcompat.widget;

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

    @Override
    public void run() {
        switch (kind) {
            default:
                ((SplashActivity) target).showStart();
        }
    }
}
