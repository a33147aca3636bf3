package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.renlaria.thumbnailmaker.view.CustomeTextViewBold;
import com.google.android.gms.internal.ads.i2_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import app.ads.ag0;
import app.ads.de0;
import app.ads.di0;
import app.ads.ff0;
import app.ads.ge0;
import app.ads.gi0;
import app.ads.oe0;
import app.ads.sj;
import app.ads.t7_2;

/**
 * The fields are typed Object. The no-arg constructor fills them with sets and the other
 * constructor with views. The add methods cast to Set, so they apply only to an instance built
 * with no arguments.
 */
public final class ListenerRegistryBuilder {
  public final Object rootView;

  public final Object ChromaText;

  public final Object RemoveAdsText;

  public final Object TopLayout;

  public final Object adsLayout;

  public final Object getPremiumText;

  public final Object handTutorialLayout;

  public final Object selectText;

  public final Object refreshLayout;

  public final Object LogoText;

  public final Object cornerLT;

  public final Object cornerLT1;

  public final Object nativeAds;

  public final Object nativeAdsLayout;

  public Object selectsticker;

  /**
   * Every registration set starts empty. selectsticker is not assigned here and stays null.
   */
  public ListenerRegistryBuilder() {
    rootView = new HashSet<>();
    ChromaText = new HashSet<>();
    RemoveAdsText = new HashSet<>();
    TopLayout = new HashSet<>();
    adsLayout = new HashSet<>();
    getPremiumText = new HashSet<>();
    handTutorialLayout = new HashSet<>();
    selectText = new HashSet<>();
    refreshLayout = new HashSet<>();
    LogoText = new HashSet<>();
    cornerLT = new HashSet<>();
    cornerLT1 = new HashSet<>();
    nativeAds = new HashSet<>();
    nativeAdsLayout = new HashSet<>();
  }

  public ListenerRegistryBuilder(RelativeLayout rootView, RelativeLayout ChromaText,
      RelativeLayout RemoveAdsText, ImageView LogoText, RelativeLayout TopLayout,
      ImageView cornerLT, ImageView cornerLT1, FrameLayout nativeAdsLayout, ImageView nativeAds,
      RelativeLayout adsLayout, RelativeLayout getPremiumText, RelativeLayout handTutorialLayout,
      RelativeLayout selectText, RelativeLayout refreshLayout, CustomeTextViewBold selectsticker) {
    this.rootView = rootView;
    this.ChromaText = ChromaText;
    this.RemoveAdsText = RemoveAdsText;
    this.LogoText = LogoText;
    this.TopLayout = TopLayout;
    this.cornerLT = cornerLT;
    this.cornerLT1 = cornerLT1;
    this.nativeAdsLayout = nativeAdsLayout;
    this.nativeAds = nativeAds;
    this.adsLayout = adsLayout;
    this.getPremiumText = getPremiumText;
    this.handTutorialLayout = handTutorialLayout;
    this.selectText = selectText;
    this.refreshLayout = refreshLayout;
    this.selectsticker = selectsticker;
  }

  /**
   * Each listener is stored paired with the executor it is to run on. Every add method returns
   * this so that registrations can be chained.
   */
  public ListenerRegistryBuilder addChromaTextListener(ag0 listener, Executor executor) {
    ((Set) ChromaText).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addAdsLayoutListener(de0 listener, Executor executor) {
    ((Set) adsLayout).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addSelectTextListener(ff0 listener, Executor executor) {
    ((Set) selectText).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addRefreshLayoutListener(ge0 listener, Executor executor) {
    ((Set) refreshLayout).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addCornerLT1Listener(oe0 listener, Executor executor) {
    ((Set) cornerLT1).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addCornerLTListener(t7_2 listener, Executor executor) {
    ((Set) cornerLT).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addRemoveAdsTextListener(sj listener, Executor executor) {
    ((Set) RemoveAdsText).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addTopLayoutListener(gi0 listener, Executor executor) {
    ((Set) TopLayout).add(new di0<>(listener, executor));
    return this;
  }

  public ListenerRegistryBuilder addNativeAdsListener(i2_2 listener, Executor executor) {
    ((Set) nativeAds).add(new di0<>(listener, executor));
    return this;
  }
}
