package ads;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import app.callbacks.ActionClickListener;
import app.model.AdmobAdsId;
import app.model.AppInfoHolder;
import app.model.AppItem;

/**
 * The ad shown before a screen opens or a picked result goes back. appInfo.adsType picks it: "1"
 * an AdMob interstitial, "3" a custom ad over the screen in container, any other type none. Once
 * the ad is closed (or at once without one) the intent is started, or, in result mode, set as this
 * screen's result and the screen finishes. enabled is the name some screens give result mode.
 */
public final class AdViewHolder {
    public final Activity context;
    public final FrameLayout container;
    public boolean isResultMode;
    public boolean enabled;
    private InterstitialAd interstitialAd;
    private Intent pendingIntent;

    public AdViewHolder(Activity context, FrameLayout container) {
        this.context = context;
        this.container = container;
    }

    private static String adsType() {
        return AppInfoHolder.appInfo == null ? null : AppInfoHolder.appInfo.getAdsType();
    }

    /** Loads an AdMob interstitial when adsType is "1"; the next one loads after each close. */
    public void loadAd() {
        if (!"1".equals(adsType())) {
            return;
        }
        ArrayList<AdmobAdsId> ids = AppInfoHolder.appInfo.getAdmobAdsId();
        String unitId = ids != null && !ids.isEmpty() ? ids.get(0).getInterstitial() : null;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId != null ? unitId : context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                proceed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void load() {
        loadAd();
    }

    public void showInterstitial(Intent intent) {
        pendingIntent = intent;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (!("3".equals(adsType()) && showCustomAd())) {
            proceed();
        }
    }

    public void launch(Intent intent) {
        showInterstitial(intent);
    }

    public void showAdAndStart(Intent intent) {
        showInterstitial(intent);
    }

    public void deliverResult(Intent intent) {
        showInterstitial(intent);
    }

    /** Fills container with a random item of appInfo.custom; false when the list is empty. */
    private boolean showCustomAd() {
        ArrayList<AppItem> custom = AppInfoHolder.appInfo.getCustom();
        if (container == null || custom == null || custom.isEmpty()) {
            return false;
        }
        AppItem item = custom.get(new Random().nextInt(custom.size()));
        View adView = LayoutInflater.from(context).inflate(R.layout.custom_interstitial_ad, container, false);
        String base = "" + AppMainApplication.imageUrl + AppMainApplication.adUrl;
        Glide.with(context).load(base + item.getIcon()).into((ImageView) adView.findViewById(R.id.img_icon));
        Glide.with(context).load(base + item.getImages()).into((ImageView) adView.findViewById(R.id.img_big_img));
        ((TextView) adView.findViewById(R.id.txtappname)).setText(item.getTitle());
        ((TextView) adView.findViewById(R.id.txtdescription)).setText(item.getBodyText());
        adView.findViewById(R.id.btninstall).setOnClickListener(new ActionClickListener(this, item));
        adView.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        return true;
    }

    /** Closes the custom ad and goes on as its close button does. */
    public void dismiss() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        proceed();
    }

    public void hide() {
        dismiss();
    }

    /** Shows container only while a custom ad is in it. */
    public void adContainerVisible() {
        if (container != null) {
            container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void proceed() {
        Intent intent = pendingIntent;
        pendingIntent = null;
        if (intent == null) {
            return;
        }
        if (isResultMode || enabled) {
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        } else {
            context.startActivity(intent);
        }
    }
}
