package adcallback;

import com.app.renlaria.thumbnailmaker.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app-open ad's show events. While it shows, isShowingAd and adShowState are true; when it is
 * dismissed the used ad is dropped and the next one loads.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        AppOpenManager.adShowState.setValue(true);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.adShowState.setValue(false);
        manager.loadAd();
    }
}
