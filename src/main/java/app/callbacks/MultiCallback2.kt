/*
 * Bundles several listener interfaces into one object whose behaviour depends on the screen it was
 * built for. Each constructor stores its owner in target and a numeric kind, and each callback
 * casts target back to the type it expects, so a callback only works on an instance built with the
 * matching constructor. onChanged handles two flows: for the splash screen it stores app info,
 * checks connectivity, RSA-encrypts a signature hash and requests the app list; for the other
 * kinds it treats the value as in-app product details and fills the product list. The error
 * callbacks update the home and search screens.
 */
package app.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.billing.ProductsAdapter
import app.billing.inapp.InAppClickListener
import app.billing.inapp.InAppFragment
import app.model.AppInfoHolder
import app.model.AppResponse
import app.model.Resource
import com.android.volley.Response
import com.android.volley.VolleyError
import io.reactivex.functions.Consumer
import com.android.billingclient.api.SkuDetails
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity
import com.app.renlaria.thumbnailmaker.activity.SplashActivity
import com.app.renlaria.thumbnailmaker.activity.WorkDesignActivity
import com.app.renlaria.thumbnailmaker.shapecropui.activity.ObCShapeMainActivity
import com.app.renlaria.thumbnailmaker.view.CustomeTextViewMedium
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class MultiCallback2:
    PermissionRequestErrorListener, Observer<Any?>,
    Response.ErrorListener, Consumer<Any?>, Palette.PaletteAsyncListener {

    /**
     * target holds the owner, typed as Any; kind selects the branch in onError and onChanged. The
     * constructors use the values 0 to 5 and 10.
     */
    val target: Any
    val kind: Int

    constructor(r: NewHomeActivity) {
        target = r
        kind = 0
    }

    constructor(r: SearchBackgroundActivity) {
        target = r
        kind = 1
    }

    constructor(r: SplashActivity) {
        target = r
        kind = 2
    }

    constructor(r: WorkDesignActivity) {
        target = r
        kind = 3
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

    /**
     * Kind 0 shows the toast through the home screen's application context; every other kind casts
     * target to WorkDesignActivity.
     */
    override fun onError(e: DexterError) {
        when(kind) {
            0 ->
                Toast.makeText(
                    (target as NewHomeActivity).applicationContext,
                    "Error occurred! ",
                    Toast.LENGTH_SHORT
                ).show()
            else -> Toast.makeText(
                (target as WorkDesignActivity).applicationContext,
                "Error occurred! ",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Passes each emitted value, cast to CharSequence, to UnsplashPickerViewModel.a together with
     * the view model stored by the kind 10 constructor.
     */
    override fun accept(value: Any?) {
        UnsplashPickerViewModel.a(target as UnsplashPickerViewModel, value as CharSequence?)
    }

    /**
     * Called when a Volley search request fails. Both progress indicators are hidden so the screen
     * stops showing a busy state.
     */
    override fun onErrorResponse(error: VolleyError) {
        val activity = target as SearchBackgroundActivity
        activity.binding.loading.visibility = View.GONE
        activity.binding.progressBar.visibility = View.GONE
        // Old results are dropped and an error message is shown in their place.
        activity.results.clear()
        // The adapter is notified after the list is cleared so that it stops drawing rows the list
        // no longer holds.
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()
        activity.binding.message.visibility = View.VISIBLE
        (activity.binding.message as CustomeTextViewMedium).text = "Error occurred! "
    }

    /** Kind 5: the shape screen's picked image; its palette is not used further. */
    override fun onGenerated(palette: Palette?) {
    }

    /**
     * Kind 2 receives a Resource from the splash screen; any other kind casts target to
     * InAppFragment and the value to a list of SkuDetails.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            2 -> {
                val activity = target as SplashActivity
                val resource = value as Resource<*>?
                if (resource != null) {
                    // status 0 carries the response, status 1 shows the error layout
                    when (resource.status.ordinal) {
                        0 -> {
                            val response = resource.data as AppResponse?
                            if (response != null) {
                                // Only the first element of data is kept in AppInfoHolder; an
                                // empty list throws here.
                                AppInfoHolder.appInfo = response.data[0]
                                val manager =
                                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                // On Q and later, the device counts as connected if the active
                                // network has a cellular, Wi-Fi or Ethernet transport; older
                                // versions rely on NetworkInfo.isConnected.
                                val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    val networkCapabilities =
                                        manager.getNetworkCapabilities(manager.activeNetwork)
                                    networkCapabilities != null && (
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                } else {
                                    val activeNetworkInfo = manager.activeNetworkInfo
                                    activeNetworkInfo != null && activeNetworkInfo.isConnected
                                }
                                // When connected, the error layout is hidden and loading is shown
                                // before the second request. When offline, the error layout is
                                // shown and no request is made.
                                if (connected) {
                                    activity.binding.errorLayout.visibility = View.GONE
                                    activity.binding.loadingLayout.visibility = View.VISIBLE
                                    val viewModel = activity.viewModel
                                    val token = AppMainApplication.instance.signatureHash
                                    val encrypted: String? = if (token != null) {
                                        // The public key arrives from token1 Base64-encoded twice:
                                        // the first decode yields text, and the second yields
                                        // X.509 key bytes. Any failure in decoding, key parsing or
                                        // encryption gives null instead of propagating.
                                        try {
                                            val decoded = Base64.decode(
                                                AppMainApplication.instance.token1(),
                                                Base64.DEFAULT
                                            )
                                            val keyBytes = Base64.decode(
                                                String(decoded, Charsets.UTF_8),
                                                Base64.DEFAULT
                                            )
                                            val spec = X509EncodedKeySpec(keyBytes)
                                            val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
                                            // OAEP with SHA-1 adds 42 bytes of overhead, so the
                                            // plaintext may be at most the key size in bytes minus
                                            // 42, for example 214 bytes with a 2048-bit key. A
                                            // longer hash fails in doFinal and ends in the catch.
                                            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
                                            cipher.init(Cipher.ENCRYPT_MODE, key)
                                            val output = cipher.doFinal(token.toByteArray(Charsets.UTF_8))
                                            // Base64.DEFAULT inserts a line break every 76
                                            // characters, so the newlines are removed to give a
                                            // single-line string for the request.
                                            String(Base64.encode(output, Base64.DEFAULT), Charsets.UTF_8)
                                                .replace("\n", "")
                                        } catch (e: Exception) {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                    // The returned LiveData is observed with the activity as
                                    // lifecycle owner, so SplashObserver only receives results
                                    // while the splash screen is started.
                                    viewModel.getApps(encrypted.toString(), "com.shape.maker")
                                        .observe(activity, SplashObserver(activity))
                                } else {
                                    activity.binding.errorLayout.visibility = View.VISIBLE
                                    activity.binding.loadingLayout.visibility = View.GONE
                                }
                            }
                        }
                        // Any ordinal other than 0 and 1 leaves both layouts as they were.
                        1 -> {
                            activity.binding.errorLayout.visibility = View.VISIBLE
                            activity.binding.loadingLayout.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val fragment = target as InAppFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SkuDetails>?
                if (list != null) {
                    // Each product is written to the log before the list is shown.
                    for (details in list) {
                        Log.d("InAppScreen", details.toString())
                    }
                    fragment.binding.loading.visibility = View.GONE
                    fragment.binding.empty.visibility = View.GONE
                    val recyclerView = fragment.binding.recyclerView as RecyclerView
                    val context = fragment.requireContext()
                    // Each delivery replaces the previous adapter, so the latest product list
                    // always replaces what was shown before.
                    recyclerView.adapter =
                        ProductsAdapter(context, list, -1, -1, InAppClickListener(fragment), 0)
                } else {
                    // A null list shows the empty view and hides loading. An empty but non-null
                    // list takes the branch above instead and shows an adapter with no rows.
                    Log.d("InAppScreen", "No skus found from query")
                    fragment.binding.empty.visibility = View.VISIBLE
                    fragment.binding.loading.visibility = View.GONE
                }
            }
        }
    }

}
