package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The AdMob banner's listener. When no banner loads, the owner shows a custom banner instead.
 */
class StickerTouchListener(private val owner: BannerAd) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.showCustomBanner()
    }
}
