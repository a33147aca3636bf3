/*
 * Shows background items in a RecyclerView, optionally ending in a progress row. A tap crops the
 * image if a copy exists under filesDir/bg/<id>/, and otherwise checks connectivity and starts a
 * DownloadTask with a DownloadCallback that receives this adapter. canDownload is cleared when a
 * download starts, so later taps only show a wait toast until it is set true again.
 */
package app.renlaria.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadTask
import app.model.BackgroundItem
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCropActivity
import java.io.File

class BackgroundAdapter(@JvmField val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Once set, getItemViewType reports the last position as the progress row; nothing in this
     * class clears it.
     */
    var progressAdded = false
    /**
     * The !! uses below throw if this is set to null, while getItemCount then reports 0.
     */
    var items: ArrayList<BackgroundItem>? = ArrayList()
    @JvmField var canDownload = true

    init {
        context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )
    }

    /**
     * Appends one at a time, notifying each new last position: with 3 items, adding 2 notifies
     * positions 3 then 4.
     */
    fun addItems(results: ArrayList<BackgroundItem>) {
        for (item in results) {
            items!!.add(item)
            notifyItemInserted(items!!.size - 1)
        }
    }

    fun addProgressItem() {

        progressAdded = true

        // An empty placeholder; the progress layout is chosen by position, not by this item's
        // contents.
        val item = BackgroundItem()

        items!!.add(item)
        notifyItemInserted(items!!.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the two types from getItemViewType are handled; any other value leaves this unset,
        // and reading it throws UninitializedPropertyAccessException.
        lateinit var viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            TYPE_PROGRESS -> {
                val v1 = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = ProgressViewHolder(v1)
            }
            TYPE_ITEM -> {
                val v1 = inflater.inflate(R.layout.item_bg_image, parent, false)
                viewHolder =
                    BgImageViewHolder(v1)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every row, including the progress placeholder, which is then left unbound.
        val item: BackgroundItem = items!![position]

        val viewType = getItemViewType(position)

        if (viewType == TYPE_ITEM) {
            holder as BgImageViewHolder
            holder.thumbnail.let {
                // The three parts are joined without separators.
                val url = AppMainApplication.imageUrl + AppMainApplication.thumbBackgroundUrl + item.small
                Glide.with(context).load(url).into(holder.thumbnail)
            }
            holder.categoryCard.setOnClickListener(View.OnClickListener {
                try {
                    // Uses the same directory and file name that are passed to the DownloadRequest
                    // below.
                    val f = File(context.filesDir,
                        "/bg/" + item.id.toString() + "/" + extractFileName(AppMainApplication.imageUrl + AppMainApplication.tempBackgroundUrl + item.image)
                    )
                    if (f.exists()) {
                        startCrop(f.path)
                    } else {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // On API 29 and up, counts as connected only with a cellular, Wi-Fi or
                        // Ethernet transport; no active network gives null capabilities and so
                        // false.
                        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                        } else {
                            @Suppress("DEPRECATION") val activeNetwork = cm.activeNetworkInfo
                            activeNetwork?.isConnected == true
                        }
                        if (isConnected) {
                            if (canDownload) {
                                // Cleared before starting, so a repeat tap during the download
                                // reaches the wait toast instead of a second download.
                                canDownload = false
                                holder.progressBar.visibility = View.VISIBLE
                                // The request gets the full image URL, the item's bg directory and
                                // the extracted file name; the callback gets this adapter, the
                                // row's progress bar and the expected file f.
                                DownloadTask(
                                    DownloadTask.DownloadRequest(
                                        (AppMainApplication.imageUrl + AppMainApplication.tempBackgroundUrl + item.image),
                                        File(
                                            context.filesDir,
                                            "/bg/" + item.id + "/"
                                        ).path,
                                        extractFileName(AppMainApplication.imageUrl + AppMainApplication.tempBackgroundUrl + item.image)
                                    )
                                ).let {
                                    it.start(
                                        DownloadCallback(
                                            this@BackgroundAdapter,
                                            holder.progressBar,
                                            f
                                        ))
                                }

                            } else {
                                Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from the lookup, the download setup or startCrop, such as a
                    // context that is not BackgroundForEditActivity, ends here with a retry toast.
                    ex.printStackTrace()
                    Toast.makeText(context, "Back and Retry!!", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 11 items and progressAdded true, position 10 is TYPE_PROGRESS and
        // positions 0 to 9 are TYPE_ITEM.
        return if (position == items!!.size - 1 && progressAdded) TYPE_PROGRESS else TYPE_ITEM
    }

    inner class BgImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout lacking any of these ids fail when the holder is created.
         */
        var thumbnail: ImageView = view.findViewById<ImageView>(R.id.img_thumb_st)!!
        var categoryCard: CardView = itemView.findViewById<CardView>(R.id.cv_category)!!
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar1)!!
    }

    inner class ProgressViewHolder(v: View?) : RecyclerView.ViewHolder(v!!)

    fun startCrop(path: String) {
        /**
         * This cast sits outside the try, so a ClassCastException propagates to the caller.
         */
        val activity = (context as BackgroundForEditActivity)
        try {
            val sourceUri = Uri.fromFile(File(path))
            val timeStamp = System.currentTimeMillis()
            // The millisecond timestamp gives each crop its own output file.
            val destinationFileName = "SampleCropImage$timeStamp.png"
            val destinationUri = Uri.fromFile(File(activity.filesDir, destinationFileName))
            // ratioExtra must look like "16:9", giving 16f by 9f. A null value is caught below,
            // but a non-numeric part or a missing colon throws past that catch.
            val ratioSetting = activity.ratioExtra!!
            val settings = ratioSetting.split(":")
            val ratioX = settings[0].toInt()
            val ratioY = settings[1].toInt()

            val options = Bundle()
            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name)
            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false)

            val intent = Intent()
            val extras = Bundle()
            extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri)
            extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
            extras.putAll(options)
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX.toFloat())
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", ratioY.toFloat())
            intent.setClass(activity, UCropActivity::class.java)
            intent.putExtras(extras)
            // The crop result is delivered to this launcher's callback in the activity.
            activity.permissionSettingsLauncher.launch(intent)
        } catch (ne: NullPointerException) {
            ne.printStackTrace()
        }
    }
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_PROGRESS = 1

        @JvmStatic
        fun extractFileName(from: String): String {
            return from.substringAfterLast("/").substringBefore("?").substringBefore("#")
        }
    }
}
