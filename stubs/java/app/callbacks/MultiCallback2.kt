package app.callbacks

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.billing.ProductsAdapter
import app.billing.inapp.InAppClickListener
import app.billing.inapp.InAppFragment
import com.android.billingclient.api.SkuDetails
import com.android.volley.Response
import com.android.volley.VolleyError
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel
import io.reactivex.functions.Consumer

/*
 * Compile-only placeholder for the hub app/callbacks/MultiCallback2.kt, which is outside the build
 * until the hubs join it: it holds only the hub's kind 1 (the background search's error listener),
 * kind 4 (the premium screen's subscriptions observer), kind 5 (the shape screen's palette
 * listener) and kind 10 (the Unsplash picker's text
 * step), as written there. Delete this file when the hub
 * joins the build.
 */
class MultiCallback2 : Response.ErrorListener, Consumer<Any?>, Observer<Any?>, Palette.PaletteAsyncListener {

    val target: Any
    val kind: Int

    constructor(r: SearchBackgroundActivity) {
        target = r
        kind = 1
    }

    constructor(r: InAppFragment) {
        target = r
        kind = 4
    }

    constructor(r: ObCShapeMainActivity.ShapeCallback) {
        target = r
        kind = 5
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

    override fun onChanged(value: Any?) {
        when(kind) {
            else -> {
                val fragment = target as InAppFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SkuDetails>?
                if (list != null) {
                    for (details in list) {
                        Log.d("InAppScreen", details.toString())
                    }
                    fragment.binding.loading.visibility = View.GONE
                    fragment.binding.empty.visibility = View.GONE
                    val recyclerView = fragment.binding.recyclerView as RecyclerView
                    val context = fragment.requireContext()
                    recyclerView.adapter =
                        ProductsAdapter(context, list, -1, -1, InAppClickListener(fragment), 0)
                } else {
                    Log.d("InAppScreen", "No skus found from query")
                    fragment.binding.empty.visibility = View.VISIBLE
                    fragment.binding.loading.visibility = View.GONE
                }
            }
        }
    }

    // Kind 5: the shape screen asks for its picture's palette; the hub keeps no use of it.
    override fun onGenerated(palette: Palette?) {
    }
}
