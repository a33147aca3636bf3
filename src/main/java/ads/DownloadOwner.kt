package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * The AdMob native ad's listener. When no ad loads, the owner shows a custom native ad instead,
 * as FbNativeAdListener does for Facebook.
 */
class DownloadOwner(private val owner: NativeAdLoader) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.showCustomNativeAd()
    }
}
