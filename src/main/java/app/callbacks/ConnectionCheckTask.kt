/*
 * Checks for a usable network and, only when one exists, asks Glide to fetch imageInfo's url as a
 * bitmap, with SearchImageTarget receiving the result. Without a connection, run does nothing and
 * gives the caller no signal.
 */
package app.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.model.ImageModel
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import android.graphics.Bitmap

class ConnectionCheckTask(
    private val activity: SearchBackgroundActivity,
    private val imageInfo: ImageModel?
) : Runnable {
    override fun run() {
        var connected = false
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Check network connectivity based on API level
        connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later, a network counts only if it offers cellular, Wi-Fi or
            // Ethernet transport, and missing capabilities count as not connected.
            val networkCapabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            networkCapabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            connectivity.activeNetworkInfo?.isConnected == true
        }
        // If connected, load the image using Glide
        if (connected) {
            // The future returned by submit is not kept, so the loaded bitmap or error reaches the
            // app only through the SearchImageTarget listener.
            Glide.with(activity.applicationContext)
                .asBitmap()
                .load(imageInfo?.url)
                .listener(SearchImageTarget(activity) as RequestListener<Bitmap>)
                .submit()
        }
    }
}
