package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.model.AppResponse
import app.model.Resource
import com.app.renlaria.thumbnailmaker.activity.SplashActivity
import com.app.renlaria.thumbnailmaker.utils.ResultStatus

/**
 * Second step of the splash: once the app config is in, loads the sticker catalogue (cached by
 * MultiCallback's splash kind); a failure shows the error layout.
 */
class SplashObserver(private val activity: SplashActivity) : Observer<Resource<AppResponse>?> {
    override fun onChanged(value: Resource<AppResponse>?) {
        when (value?.status) {
            ResultStatus.SUCCESS -> activity.viewModel.getStickers(SplashActivity.apiToken(), activity.packageName)
                .observe(activity, MultiCallback(activity))
            ResultStatus.ERROR -> {
                activity.binding.errorLayout.visibility = View.VISIBLE
                activity.binding.loadingLayout.visibility = View.GONE
            }
            else -> {}
        }
    }
}
