/*
 * Routes taps from four different list adapters through one View.OnClickListener, choosing the
 * action by the mode each constructor stores. Each constructor packs its adapter, holder and data
 * item into three untyped fields, and onClick casts them back according to that mode. Mode 0
 * toggles a layer's lock, mode 1 adds or downloads a gallery sticker, mode 2 opens a poster or the
 * premium screen, and mode 3 moves the selection in a product list. The casts only succeed because
 * every constructor fixes both the mode and what each field holds.
 */
package app.editor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.Toast
import app.billing.ProductsAdapter
import app.renlaria.adapter.PosterAdapter2
import app.download.DownloadTask
import app.model.Poster
import app.model.StickerListC
import app.sticker2.Sticker
import com.android.billingclient.api.SkuDetails
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity
import java.io.File

class ClickHandler : View.OnClickListener {
    // Set by each constructor; selects which click action onClick performs.
    val webCamMode: Int
    /**
     * Holds the first constructor argument; its type depends on webCamMode and does not match the
     * field name.
     */
    val clickContext : Any;
    /**
     * Holds the second constructor argument, for example a view holder in modes 0, 2 and 3 but a
     * StickerListC in mode 1.
     */
    val layoutManager : Any;
    /**
     * Holds the third constructor argument, whose type likewise depends on the mode.
     */
    val index : Any;


    constructor(sticker: Sticker, holder: LayerListAdapter.LayerViewHolder, stickerAdapter: LayerListAdapter) {
        webCamMode = 0
        this.clickContext = sticker
        this.layoutManager = holder
        this.index = stickerAdapter
    }
    constructor(posterAdapter : PosterAdapter2, posterViewHolder : PosterAdapter2.PosterViewHolder,poster : Poster) {
        webCamMode = 2
        this.clickContext = posterAdapter
        this.layoutManager = posterViewHolder
        this.index = poster
    }
    constructor(galleryAdapter: GalleryAdapter, stickerListC: StickerListC, thumbViewHolder: GalleryAdapter.ThumbViewHolder) {
        webCamMode = 1
        this.clickContext = galleryAdapter
        this.layoutManager = stickerListC
        this.index = thumbViewHolder
    }
    constructor(billingAdapter : ProductsAdapter, holder : ProductsAdapter.ProductViewHolder, currentSkuDetails : SkuDetails) {
        webCamMode = 3
        this.clickContext = billingAdapter
        this.layoutManager = holder
        this.index = currentSkuDetails
    }
/**
 * Method invoked when the view has been clicked.
 *
 * @param view The clicked view.
 */
    override fun onClick(view: View?) {
        // Each branch casts the fields back to the types that the matching constructor stored, so
        // a mode and field mismatch would throw ClassCastException here.
        when(webCamMode) {
            0 -> {
                val sticker = clickContext as Sticker
                val holder = layoutManager as LayerListAdapter.LayerViewHolder
                val stickerAdapter2 : LayerListAdapter = index as LayerListAdapter
                if (sticker.locked) {
                    sticker.locked = false
                    holder.lockButton.setImageResource(R.drawable.ic_baseline_lock_open_24)
                } else {
                    sticker.locked = true
                    holder.lockButton.setImageResource(R.drawable.ic_baseline_lock_24)

                    // Only while the "isIntro" preference is false or missing does locking a layer
                    // set the adapter's introShown from 0 to 1.
                    if(!stickerAdapter2.prefsHelper.prefs.getBoolean("isIntro", false)){
                        if (stickerAdapter2.introShown == 0) {

                            stickerAdapter2.introShown = 1

                        }
                    }
                }
                (stickerAdapter2.activity as CreateLogoActivity).recordState()
            }
            1 -> {
                val mContext =
                    this.clickContext as GalleryAdapter
                val stickerItem = layoutManager as StickerListC
                val btView = index as GalleryAdapter.ThumbViewHolder;
                try {
                    // This is the same path the download writes to: filesDir/cat/<id>/<name>,
                    // where the name is the URL part after the last '/', so "…/s/a.png?v=1" gives
                    // "a.png".
                    val fileToWriteto = File(
                        mContext.mContext.filesDir, "/cat/" + stickerItem.id + "/" + GalleryAdapter.fileNameFromUrl(
                            AppMainApplication.imageUrl + AppMainApplication.tempStickerUrl + stickerItem.stImage
                        )
                    )
                    // A sticker already on disk is added at once, with no network check or
                    // download.
                    if (fileToWriteto.exists()) {
                        val path = fileToWriteto.path
                        val activity = mContext.mContext as CreateLogoActivity
                        if (!path.equals("")) {
                            activity.addImageSticker(path)
                        }
                    } else {
                        var isConnected = false;
                        if(mContext.mContext != null){
                            val connectivityManager = mContext.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            // On API 29 and above, only Wi-Fi, cellular or Ethernet transports on
                            // the active network count as connected; any other transport leaves
                            // isConnected false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                                if(networkCapabilities != null){
                                    when {
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                            isConnected = true
                                        }
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                            isConnected = true
                                        }
                                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                                            isConnected = true
                                        }
                                    }
                                }
                            } else {
                                // Older releases use the active NetworkInfo and its connected
                                // state instead.
                                val activeNetwork = connectivityManager.activeNetworkInfo
                                if (activeNetwork != null && activeNetwork.isConnected) {
                                    isConnected = true
                                }
                            }

                        }

                        if(!isConnected){
                            Toast.makeText(mContext.mContext, "No Internet Connection!!!", Toast.LENGTH_SHORT).show()
                            return;
                        }else{
                            val toastMsg: String
                            // canLoad is shared by the whole adapter, so while one download is
                            // running a tap on any thumbnail just shows this toast.
                            if(!mContext.canLoad){
                                toastMsg = "Please wait.."
                                Toast.makeText(mContext.mContext, toastMsg, Toast.LENGTH_SHORT).show()
                                return;
                            };
                            // Cleared before the download starts, which blocks further taps until
                            // the flag is set back to true.
                            mContext.canLoad = false;
                            btView.progressBar.visibility = View.VISIBLE
                            val url = AppMainApplication.imageUrl + AppMainApplication.tempStickerUrl + stickerItem.stImage;
                            val downloadDirectory = File(
                                mContext.mContext.filesDir, "/cat/" + stickerItem.id + "/"
                            )
                            val fileName = GalleryAdapter.fileNameFromUrl(url);
                            val progressBar = btView.progressBar;
                            val downloadRequest = DownloadTask.DownloadRequest(url,downloadDirectory.path,fileName);
                            // The callback gets the expected target file and this row's progress
                            // bar, so it can hide the bar and use the file once the download
                            // finishes.
                            DownloadTask(downloadRequest).start(DownloadCallback(mContext,progressBar,fileToWriteto));

                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any exception in this branch, such as an I/O error or a failed cast of the
                    // context to CreateLogoActivity, ends with a retry toast rather than a crash.
                    e.printStackTrace()
                    Toast.makeText(mContext.mContext, "Back and Retry!!", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val mContext =
                    this.clickContext as PosterAdapter2
                val posterHolder = layoutManager as PosterAdapter2.PosterViewHolder
                val btView = index as Poster;
                val activity = mContext.activity as NewHomeActivity
                // A visible pro badge on the row sends the user to the premium screen instead of
                // opening the poster.
                if (posterHolder.proImage.visibility == View.VISIBLE) {

                    activity.openPremium()
                } else {
                    activity.openPoster(btView.id)
                }
            }
            3 -> {
                val mSkuDetails = index as SkuDetails
                val mContext =
                    this.clickContext as ProductsAdapter
                val productHolder = layoutManager as ProductsAdapter.ProductViewHolder

                // Suppose lastIndex is -1 and the user taps row 2: lastIndex and selectedIndex
                // both become 2, and row 2 is redrawn. A later tap on row 5 redraws row 2, sets
                // lastIndex to 5 and then redraws row 5, so the old and new selections both
                // refresh.
                mContext.selectedIndex = productHolder.absoluteAdapterPosition
                if (mContext.lastIndex != -1) {
                    mContext.notifyItemChanged(mContext.lastIndex)
                    mContext.lastIndex = mContext.selectedIndex
                } else {
                    mContext.lastIndex = productHolder.absoluteAdapterPosition
                }

                mContext.notifyItemChanged(mContext.selectedIndex)

                // The product's SkuDetails goes to the holder's click callback only after the
                // selection has been updated.
                productHolder.onProductClick.invoke(mSkuDetails)
            }
        }

    }

}
