/*
 * Fills a RelativeLayout with a banner chosen from the shared AppInfoHolder.appInfo configuration.
 * loadBanner is the entry point. It checks for a network connection, then branches on adsType.
 * Type "1" builds an AdMob adaptive banner. Type "3" delegates to showCustomBanner, which shows an
 * in-house ad picked at random from the custom list. A missing config, no connection, a null
 * adsType or type "4" hides the container. Any other type leaves the container untouched. The
 * custom banner's install button hands this instance and the chosen item to
 * DelegatingClickListener.
 */
package ads

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.callbacks.DelegatingClickListener
import app.model.AppInfoHolder
import app.model.AppItem
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.util.Random

class BannerAd(
    @JvmField var context: Context?,
    private var banner_admob_view: RelativeLayout?
) {

    fun showCustomBanner() {
        if (AppInfoHolder.appInfo?.custom != null) {
            // An empty custom list skips everything below and leaves the container as it was. Only
            // a null list reaches hideBanner.
            if (AppInfoHolder.appInfo?.custom?.size!! > 0) {
                val rand = Random()
                // nextInt(n) returns 0 to n-1, so with three items the index is 0, 1 or 2 with
                // equal chance.
                val count = rand.nextInt(AppInfoHolder.appInfo?.custom?.size!!)
                val item: AppItem = AppInfoHolder.appInfo?.custom!![count]
                val inflater: LayoutInflater? =
                    context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val AdView: View = inflater!!.inflate(R.layout.custom_banner_ad, null)
                val imageView_icon = AdView.findViewById<View>(R.id.img_icon) as ImageView
                // The icon URL is imageUrl, adUrl and item.icon joined in that order. The leading
                // "" makes the expression a string concatenation.
                Glide.with(AppMainApplication.instance.applicationContext)
                    .load("" + AppMainApplication.imageUrl + AppMainApplication.adUrl + item.icon)
                    .into(imageView_icon)
                (AdView.findViewById<View>(R.id.txtappname) as TextView).text = item.title
                (AdView.findViewById<View>(R.id.txtdescription) as TextView).text = item.bodyText
                val btn_install = AdView.findViewById<View>(R.id.btninstall) as Button
                btn_install.setOnClickListener(DelegatingClickListener(this, item))
                val tv = TypedValue()
                // The container height changes only when the theme resolves actionBarSize.
                // Otherwise it keeps its layout height.
                if (context?.getTheme()?.resolveAttribute(R.attr.actionBarSize, tv, true)!!) {
                    val metrics: DisplayMetrics? = context?.getResources()?.getDisplayMetrics()
                    // The packed dimension in tv.data is converted to pixels, e.g. 56dp at density
                    // 3.0 gives 168px.
                    val actionBarHeight =
                        TypedValue.complexToDimensionPixelSize(tv.data, metrics!!)
                    banner_admob_view?.getLayoutParams()?.height = actionBarHeight
                }
                // Clearing first makes repeated calls replace the previous custom ad instead of
                // stacking them.
                banner_admob_view?.removeAllViews()
                banner_admob_view?.addView(AdView)
            }
        } else {
            hideBanner()
        }
    }

    fun loadBanner() {
        if (AppInfoHolder.appInfo != null) {
            var result = false
            if (null != context) {
                val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Below Android Q the legacy NetworkInfo check is used. From Q on, the active
                // network only counts if it has a cellular, Wi-Fi or Ethernet transport.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val netInfo: NetworkInfo? = cm.getActiveNetworkInfo()
                    if (netInfo != null && netInfo.isConnected()) {
                        result = true
                    }
                } else {
                    val network = cm.getActiveNetwork()
                    val capabilities = cm.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        result =
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    }
                }
            }
            if (result) {
                if (AppInfoHolder.appInfo?.adsType != null) {
                    if (AppInfoHolder.appInfo?.adsType.equals(
                            "1",
                            ignoreCase = true
                        )
                    ) {

                        val mAdView: AdView = AdView(context!!)
                        var unit_id =
                            AppInfoHolder.appInfo
                                ?.admobAdsId?.get(0)?.banner
                        // The resource unit id is used when admobAdsId is null or its first entry
                        // has no banner id.
                        if (unit_id == null) {
                            unit_id = context?.getResources()?.getString(R.string.banner_ad_unit_id)
                        }
                        mAdView.setAdUnitId(unit_id)
                        banner_admob_view?.addView(mAdView)
                        val displayMetrics =
                            Resources.getSystem().displayMetrics
                        val density = displayMetrics.density
                        // A width of 0 means the container has not been laid out yet, so the full
                        // screen width stands in for it.
                        val width =
                            if (banner_admob_view!!.width == 0) displayMetrics.widthPixels.toFloat() else banner_admob_view!!.width.toFloat()
                        val adWidthPixels = width
                        // The width is converted to dp and truncated, e.g. 1080px / 2.75 = 392.7,
                        // giving 392dp for the adaptive size.
                        val widthdp = (adWidthPixels / density).toInt()
                        val adSize: AdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context!!, widthdp)
                        mAdView.setAdSize(adSize)
                        // This BannerAd is passed to StickerTouchListener, which is set as the
                        // AdView's listener.
                        mAdView.setAdListener(StickerTouchListener(this))
                        val adRequest = AdRequest.Builder().build()
                        mAdView.loadAd(adRequest)
                        // Returning here keeps hideBanner from running while the ad loads.
                        return
                    } else if (AppInfoHolder.appInfo?.adsType.equals(
                            "3",
                            ignoreCase = true
                        )
                    ) {
                        showCustomBanner()
                        return
                    } else if (!AppInfoHolder.appInfo?.adsType.equals(
                            "4",
                            ignoreCase = true
                        )
                    ) {
                        // Unrecognised adsType values return early, leaving the container's
                        // visibility and contents unchanged.
                        return
                    }
                    // type "4" falls through and hides the banner
                }
            }
        }
        // Reached when appInfo is null, there is no connection, adsType is null, or adsType is
        // "4".
        hideBanner()
    }

    fun hideBanner() {
        if (banner_admob_view != null) {
            // Only visibility changes. Any child views stay attached to the container.
            banner_admob_view?.visibility = View.GONE
        }
    }
}
