/*
 * Fills a given FrameLayout with one native ad as soon as the loader is constructed. The ad source
 * is chosen from the settings in AppInfoHolder.appInfo. If there are no settings or no usable
 * network, the container is hidden. Otherwise adsType selects Google AdMob ("1"), Facebook
 * Audience Network ("2") or a randomly picked in-house AppItem ("3"). The AdMob path inflates and
 * fills its own view inside the load callback. The Facebook path only builds an empty
 * NativeAdLayout and hands it to FbNativeAdListener. DownloadOwner, FbNativeAdListener and
 * ActionClickListener each receive this loader instance.
 */
package ads

import app.renlaria.adapter.ActionClickListener
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.Random
import app.model.AppInfoHolder
import app.model.AppItem

/**
 * The placeholder is nullable: when it is null, load requests no ad, and hideContainer and every
 * view insertion do nothing.
 */
class NativeAdLoader(var activity: Activity,
                     var fl_adplaceholder: FrameLayout?,
                     adUnitId: String?) {

    /**
     * Loading starts during construction, so the activity and placeholder passed in are used
     * immediately and no separate call is needed.
     */
    init {
        load()
    }

    private fun load() {
        if (AppInfoHolder.appInfo != null) {
            // Connectivity is checked first; missing settings and an unusable network both fall
            // through to hideContainer at the end of load.
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var connected = false
            // From Android 10 the active network's capabilities are read, and only cellular, Wi-Fi
            // or Ethernet transports count as connected; null capabilities, meaning no active
            // network, leave connected false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
                if (activeNetwork != null)
                    connected = activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                // Before Android 10 the older NetworkInfo is used, and a null result means there
                // is no active network.
                val wifiCheck = cm.activeNetworkInfo
                connected = wifiCheck != null && wifiCheck.isConnected
            }
            if (connected) {
                // A missing placeholder returns without hiding anything; hideContainer would have
                // nothing to act on anyway.
                if (fl_adplaceholder == null)
                    return
                Log.e("custome", "===========================================================" + AppInfoHolder.appInfo?.adsType)
                // equals with ignoreCase true matches "1" regardless of case. A type 1 config
                // without admobAdsId falls through the later checks and ends at the final return
                // without hiding the container.
                if (AppInfoHolder.appInfo?.adsType != null && AppInfoHolder.appInfo?.adsType.equals("1", true)) {
                    if (AppInfoHolder.appInfo?.admobAdsId != null) {
                        // The unit id comes from the first admobAdsId entry, or from the
                        // native_ad_unit_id string resource when that entry or its native field is
                        // null.
                        val builder = AdLoader.Builder(
                            activity, (AppInfoHolder.appInfo?.admobAdsId?.get(0)?.native
                                ?: activity.getString(R.string.native_ad_unit_id)) as String
                        )
                        // The view is built inside the load callback, so nothing is added to the
                        // placeholder until an ad actually arrives.
                        builder.forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { unifiedNativeAd ->
                            // Show the ad.
                            val adView = LayoutInflater.from(activity)
                                .inflate(R.layout.layout_native_ad, null) as UnifiedNativeAdView

                            // Get the mediaView and update it with the mediaContent from the
                            // unifiedNativeAd.
                            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                            // Each asset view is registered on the UnifiedNativeAdView before
                            // setNativeAd is called, so the SDK knows which views belong to which
                            // asset.
                            adView.mediaView = mediaView

                            // Register the view used for each individual asset.
                            adView.headlineView = adView.findViewById(R.id.ad_headline)
                            adView.bodyView = adView.findViewById(R.id.ad_body)
                            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                            adView.iconView = adView.findViewById(R.id.ad_app_icon)
                            adView.priceView = adView.findViewById(R.id.ad_price)
                            adView.starRatingView = adView.findViewById(R.id.ad_stars)
                            adView.storeView = adView.findViewById(R.id.ad_store)
                            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

                            // Populate the UnifiedNativeAdView object with the native ad assets.
                            unifiedNativeAd.mediaContent?.let { mediaContent ->
                                adView.mediaView.mediaContent = mediaContent
                            }
                            (adView.headlineView as TextView).text = unifiedNativeAd.headline
                            (adView.bodyView as TextView).text = unifiedNativeAd.body
                            // A missing call to action becomes INVISIBLE and keeps its layout
                            // space, as do a missing price or store. A missing icon or advertiser
                            // becomes GONE and collapses.
                            if (unifiedNativeAd.callToAction == null){
                                adView.callToActionView.visibility = View.INVISIBLE
                            }else{
                                adView.callToActionView.visibility = View.VISIBLE
                                (adView.callToActionView as Button).text = unifiedNativeAd.callToAction
                            }
                            if (unifiedNativeAd.icon == null) {
                                adView.iconView.visibility = View.GONE
                            } else {
                                (adView.iconView as ImageView).setImageDrawable(
                                    unifiedNativeAd.icon?.drawable
                                )
                                adView.iconView.visibility = View.VISIBLE
                            }
                            if (unifiedNativeAd.price == null) {
                                adView.priceView.visibility = View.INVISIBLE
                            } else {
                                adView.priceView.visibility = View.VISIBLE
                                (adView.priceView as TextView).text = unifiedNativeAd.price
                            }
                            if (unifiedNativeAd.store == null) {
                                adView.storeView.visibility = View.INVISIBLE
                            } else {
                                adView.storeView.visibility = View.VISIBLE
                                (adView.storeView as TextView).text = unifiedNativeAd.store
                            }
                            if (unifiedNativeAd.advertiser == null) {
                                adView.advertiserView.visibility = View.GONE
                            } else {
                                (adView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                                adView.advertiserView.visibility = View.VISIBLE
                            }

                            // This method tells the Google Mobile Ads SDK that you have finished populating your
                            // native ad view with this native ad.
                            adView.setNativeAd(unifiedNativeAd)

                            // Clearing the placeholder first leaves only this ad in it, and
                            // setting it visible undoes any earlier hideContainer call.
                            fl_adplaceholder?.visibility = View.VISIBLE
                            fl_adplaceholder?.removeAllViews()
                            fl_adplaceholder?.addView(adView)
                        })

                        // Video ads start muted, and the AdListener DownloadOwner receives this
                        // loader. The request is built with a registered test device id.
                        builder.withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    // Methods in the NativeAdOptions.Builder class can be
                                    // used here to specify individual options settings.
                                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                    .build()
                            )
                            .withAdListener(DownloadOwner(this))
                            .build()
                            .loadAd(
                                AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                    .build()
                            )
                        // Returning here skips the other ad types; the ad arrives later through
                        // the callback above.
                        return
                    }
                }
                if (AppInfoHolder.appInfo?.adsType != null && AppInfoHolder.appInfo?.adsType.equals("2", true)) {
                    if (AppInfoHolder.appInfo?.facebookAdsId != null) {
                        // A full-width, wrap-height ScrollView is added to the placeholder, and a
                        // NativeAdLayout inside it later receives the ad. Unlike the AdMob path,
                        // the placeholder is neither cleared nor made visible here.
                        val nestedScrollViewLayoutParams =
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        val nestedScrollView = ScrollView(activity)
                        nestedScrollView.layoutParams = nestedScrollViewLayoutParams
                        fl_adplaceholder?.addView(nestedScrollView)

                        val adViewLayoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        val nativeAdLayout = NativeAdLayout(activity)
                        nativeAdLayout.layoutParams = adViewLayoutParams
                        nestedScrollView.addView(nativeAdLayout)

                        // Prefixing an empty string turns the nullable id expression into a
                        // String. The id falls back to fb_native_ad_unit_id when the first
                        // facebookAdsId entry or its native field is null.
                        val nativeAd = NativeAd(
                            activity,
                            "" + (AppInfoHolder.appInfo?.facebookAdsId?.get(0)?.native ?: activity.getString(R.string.fb_native_ad_unit_id))
                        )
                        // FbNativeAdListener gets this loader, the ad and the empty layout. The
                        // listener is attached through the load config before loadAd starts the
                        // request.
                        val nativeAdListener: NativeAdListener = FbNativeAdListener(this, nativeAd, nativeAdLayout)
                        val loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build()
                        nativeAd.loadAd(loadAdConfig)

                        return
                    }
                }

                if (AppInfoHolder.appInfo?.adsType != null && AppInfoHolder.appInfo?.adsType.equals("3", true)) {
                    if (AppInfoHolder.appInfo?.custom != null) {
                        // Type 3 shows an in-house entry at once, with no network ad request.
                        showCustomNativeAd()
                        return
                    }
                }
                // Any other ad type leaves the container untouched; type 4 hides it.
                if (AppInfoHolder.appInfo?.adsType != null && !AppInfoHolder.appInfo?.adsType.equals("4", true)) {
                    return
                }
            }
        }
        // This is reached when settings are missing, no network is usable, or adsType is null or
        // "4".
        hideContainer()
    }

    /**
     * Shows one random AppItem from appInfo.custom. Null settings or a null list hide the
     * container, while an empty list adds nothing and leaves visibility unchanged.
     */
    fun showCustomNativeAd() {
        if (AppInfoHolder.appInfo != null && AppInfoHolder.appInfo!!.custom != null) {
            if (AppInfoHolder.appInfo!!.custom.size > 0) {
                val rn = Random()
                // nextInt(size) returns 0 to size - 1, so with 3 items index 0, 1 or 2 is picked
                // with equal chance.
                val rendumNo = rn.nextInt(AppInfoHolder.appInfo!!.custom.size)
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val bannerAd = inflater.inflate(R.layout.custom_native_ad, null)
                val item: AppItem = AppInfoHolder.appInfo!!.custom.get(rendumNo)
                val img_icon: ImageView = bannerAd.findViewById(R.id.img_icon)
                // Image URLs join AppMainApplication.imageUrl, adUrl and the item's icon path.
                // Glide loads them asynchronously, with the application instance as its context.
                Glide.with(AppMainApplication.instance).load("" + AppMainApplication.imageUrl + AppMainApplication.adUrl + item.icon)
                    .into(img_icon)
                val txtappname: TextView = bannerAd.findViewById(R.id.txtappname)
                txtappname.text = item.title
                val txtdescription: TextView = bannerAd.findViewById(R.id.txtdescription)
                txtdescription.text = item.bodyText
                val img_big_img: ImageView = bannerAd.findViewById(R.id.img_big_img)
                // The large image uses the same URL prefix with item.images.
                Glide.with(AppMainApplication.instance).load("" + AppMainApplication.imageUrl + AppMainApplication.adUrl + item.images)
                    .into(img_big_img)
                val btninstall: Button = bannerAd.findViewById(R.id.btninstall)
                // The install button hands this loader and the chosen item to ActionClickListener.
                btninstall.setOnClickListener(ActionClickListener(this, item))
                // Existing children are not removed first, unlike in the AdMob path.
                fl_adplaceholder?.addView(bannerAd)
            }
        } else
            hideContainer()
    }

    /**
     * Only visibility changes here; views already added stay in the placeholder, and the AdMob
     * callback can make it visible again.
     */
    fun hideContainer() {
        fl_adplaceholder?.visibility = View.GONE
    }
}
