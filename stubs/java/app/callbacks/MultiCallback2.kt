package app.callbacks

import android.view.View
import com.android.volley.Response
import com.android.volley.VolleyError
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel
import io.reactivex.functions.Consumer

/*
 * Compile-only placeholder for the hub app/callbacks/MultiCallback2.kt, which is outside the build
 * until the hubs join it: it holds only the hub's kind 1 (the background search's error listener)
 * and kind 10 (the Unsplash picker's text step), as written there. Delete this file when the hub
 * joins the build.
 */
class MultiCallback2 : Response.ErrorListener, Consumer<Any?> {

    val target: Any
    val kind: Int

    constructor(r: SearchBackgroundActivity) {
        target = r
        kind = 1
    }

    constructor(r: UnsplashPickerViewModel) {
        target = r
        kind = 10
    }

    override fun accept(value: Any?) {
        UnsplashPickerViewModel.a(target as UnsplashPickerViewModel, value as CharSequence?)
    }

    override fun onErrorResponse(error: VolleyError) {
        val activity = target as SearchBackgroundActivity
        activity.binding.loading.visibility = View.GONE
        // Old results are dropped and the message is blanked before any new ones are shown.
        activity.results.clear()
        activity.binding.message.visibility = View.GONE
        (activity.binding.message as CustomeTextViewMedium).text = ""
    }
}
