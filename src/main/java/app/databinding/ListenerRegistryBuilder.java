/*
 * Holds the views of the share-image screen. bind looks up fourteen children by id and throws
 * NullPointerException if any is absent. It then hands them, with the root, to the constructor.
 * Most field names do not match the views they receive.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;
import com.app.renlaria.thumbnailmaker.R;

import views.ViewFinder;

/**
 * View binding of activity_share_image. Only root, image and frameLayoutCustomAd are read by name;
 * the other fields hold the screen's bars and buttons.
 */
public final class ListenerRegistryBuilder {
  public final RelativeLayout root;

  public final Object ChromaText;

  public final Object RemoveAdsText;

  public final Object TopLayout;

  public final Object adsLayout;

  public final Object getPremiumText;

  public final Object handTutorialLayout;

  public final Object selectText;

  public final Object refreshLayout;

  public final ImageView image;

  public final Object cornerLT;

  public final Object cornerLT1;

  public final Object nativeAds;

  public final FrameLayout frameLayoutCustomAd;

  public Object selectsticker;

  /**
   * Parameters map in order onto fields, except that LogoText fills image and nativeAdsLayout
   * fills frameLayoutCustomAd, so callers must pass views in bind's order.
   */
  public ListenerRegistryBuilder(RelativeLayout rootView, RelativeLayout ChromaText,
      RelativeLayout RemoveAdsText, ImageView LogoText, RelativeLayout TopLayout,
      ImageView cornerLT, ImageView cornerLT1, FrameLayout nativeAdsLayout, ImageView nativeAds,
      RelativeLayout adsLayout, RelativeLayout getPremiumText, RelativeLayout handTutorialLayout,
      RelativeLayout selectText, RelativeLayout refreshLayout, CustomeTextViewBold selectsticker) {
    this.root = rootView;
    this.ChromaText = ChromaText;
    this.RemoveAdsText = RemoveAdsText;
    this.image = LogoText;
    this.TopLayout = TopLayout;
    this.cornerLT = cornerLT;
    this.cornerLT1 = cornerLT1;
    this.frameLayoutCustomAd = nativeAdsLayout;
    this.nativeAds = nativeAds;
    this.adsLayout = adsLayout;
    this.getPremiumText = getPremiumText;
    this.handTutorialLayout = handTutorialLayout;
    this.selectText = selectText;
    this.refreshLayout = refreshLayout;
    this.selectsticker = selectsticker;
  }

  public static ListenerRegistryBuilder bind(View rootView) {
    // The views from toolbar through title land in ChromaText, RemoveAdsText, image, TopLayout,
    // cornerLT, cornerLT1, frameLayoutCustomAd, nativeAds, adsLayout, getPremiumText,
    // handTutorialLayout, selectText, refreshLayout and selectsticker.
    RelativeLayout toolbar = ViewFinder.findChildViewById(rootView, R.id.rl_toolbar);
    RelativeLayout moreApp = ViewFinder.findChildViewById(rootView, R.id.btnMoreApp);
    ImageView image = ViewFinder.findChildViewById(rootView, R.id.image);
    RelativeLayout imageLayout = ViewFinder.findChildViewById(rootView, R.id.rl_image);
    ImageView back = ViewFinder.findChildViewById(rootView, R.id.btn_back);
    ImageView home = ViewFinder.findChildViewById(rootView, R.id.btn_home);
    FrameLayout customAd = ViewFinder.findChildViewById(rootView, R.id.frameLayoutCustomAd);
    ImageView print = ViewFinder.findChildViewById(rootView, R.id.btn_print);
    RelativeLayout adLayout = ViewFinder.findChildViewById(rootView, R.id.rl_ad);
    RelativeLayout shareMore = ViewFinder.findChildViewById(rootView, R.id.btnShareMore);
    RelativeLayout shareImage = ViewFinder.findChildViewById(rootView, R.id.btnShareMoreImage);
    RelativeLayout bottom = ViewFinder.findChildViewById(rootView, R.id.rl_bottom);
    RelativeLayout shareLayout = ViewFinder.findChildViewById(rootView, R.id.rl_share);
    CustomeTextViewBold title = ViewFinder.findChildViewById(rootView, R.id.txtTitle);
    // Every lookup runs before this single check, so the exception does not say which id was
    // missing.
    if (toolbar == null || moreApp == null || image == null || imageLayout == null || back == null
        || home == null || customAd == null || print == null || adLayout == null || shareMore == null
        || shareImage == null || bottom == null || shareLayout == null || title == null) {
      throw new NullPointerException("Missing required view in activity_share_image");
    }
    // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
    return new ListenerRegistryBuilder((RelativeLayout) rootView, toolbar, moreApp, image, imageLayout,
        back, home, customAd, print, adLayout, shareMore, shareImage, bottom, shareLayout, title);
  }
}
