/*
 * Renders a Facebook Audience Network native ad into a NativeAdLayout once it has loaded. On
 * failure it falls back to the owner's custom native ad. onAdLoaded inflates native_ad_fb into the
 * layout and adds the AdOptionsView. It then fills the text fields from the ad's metadata and
 * registers the view tree so the SDK can track clicks and impressions. The owning NativeAdLoader
 * supplies the activity used for inflation and receives the fallback call from onError.
 */
package ads

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.renlaria.thumbnailmaker.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener

class FbNativeAdListener internal constructor(
    private val owner: NativeAdLoader,
    private val nativeAd: NativeAd,
    private val adLayout: NativeAdLayout
) : NativeAdListener {

    override fun onAdLoaded(ad: Ad) {
        // The identity check ignores callbacks for any ad other than the one this listener was
        // created for.
        if (nativeAd !== ad) {
            return
        }
        val context = owner.activity
        // Unregister last ad
        nativeAd.unregisterView()
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Add the AdOptionsView
        val adChoicesContainer: LinearLayout = inflater.inflate(
            R.layout.native_ad_fb,
            adLayout,
            false
        ) as LinearLayout

        adLayout.addView(adChoicesContainer)
        val adOptionsView = AdOptionsView(context, nativeAd, adLayout)
        val adChoicesLayout = adChoicesContainer.findViewById<LinearLayout>(R.id.ad_choices_container)
        // Clearing the placeholder container keeps exactly one AdOptionsView at index 0.
        adChoicesLayout.removeAllViews()
        adChoicesLayout.addView(adOptionsView, 0)
        // Create native UI using the ad metadata.
        val nativeAdIcon = adChoicesContainer.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adChoicesContainer.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adChoicesContainer.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext =
            adChoicesContainer.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adChoicesContainer.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel =
            adChoicesContainer.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction =
            adChoicesContainer.findViewById<Button>(R.id.native_ad_call_to_action)
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName())
        nativeAdBody.setText(nativeAd.getAdBodyText())
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext())
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction())
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation())

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Only the title and call-to-action button are passed as clickable. The media and icon
        // views are passed separately for the SDK to fill.
        nativeAd.registerViewForInteraction(
            adChoicesContainer,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews
        )
    }

    override fun onAdClicked(ad: Ad) {

    }

    override fun onMediaDownloaded(ad: Ad) {

    }

    override fun onError(ad: Ad, adError: AdError) {
        Log.e("getFbnative", "======" + adError.errorMessage)
        // Any load error triggers the owner's custom native ad in place of the Facebook one.
        owner.showCustomNativeAd()
    }

    override fun onLoggingImpression(ad: Ad) {

    }
}
