/*
 * Shows a vertical list of categories mixed with progress placeholders and native ad rows. Each
 * category has a capitalised title and a horizontal strip of up to six background previews.
 * Entries are typed as follows: null is a progress row, the string "Ads" is an ad row, and
 * anything else is a Snap. For each Snap row, onBindViewHolder builds a fresh
 * BackgroundImageAdapter for the nested RecyclerView, picks its selection listener by viewMode,
 * and wires the title and more-icon clicks. When viewMode is not 1, picks in the nested list are
 * forwarded to itemClickCallback.
 */
package app.renlaria.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdLoader
import callback.ItemClickCallback
import app.model.BackgroundItem
import app.model.Snap
import com.app.renlaria.thumbnailmaker.R
import java.util.Locale
import java.util.regex.Pattern

class SnapAdapter(
    var activity: Activity?,
    val mSnaps: ArrayList<Any?>,
    recyclerView: RecyclerView?,
    var viewMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from outside after construction. While it is null, picks forwarded from the nested lists
     * are dropped.
     */
    var itemClickCallback: ItemClickCallback<ArrayList<String>, Int, String, Activity, String>? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (getItemViewType(i) == 1) {
            val snapViewHolder = holder as SnapViewHolder
            val snap = mSnaps[i] as Snap
            val containsWhite = snap.text.uppercase(Locale.getDefault()).contains("WHITE")
            val titleView = snapViewHolder.titleView
            // Drop "white" and capitalise each word of the title
            val capBuffer = StringBuffer()
            // Each run of letters is one match, with group 1 as its first letter and group 2 as
            // the rest. For example, "nature backgrounds" becomes "Nature Backgrounds", and "white
            // nature" becomes " Nature" once "white" is removed.
            val capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(snap.text.replace("white", ""))
            while (capMatcher.find()) {
                capMatcher.appendReplacement(
                    capBuffer,
                    capMatcher.group(1).uppercase(Locale.getDefault()) + capMatcher.group(2).lowercase(Locale.getDefault())
                )
            }
            titleView.text = capMatcher.appendTail(capBuffer).toString()
            // Clears any fling listener left on the nested list of a recycled row before the new
            // layout manager and adapter are set.
            snapViewHolder.recyclerView.onFlingListener = null
            val recyclerView = snapViewHolder.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            var backgroundImages = ArrayList<BackgroundItem>()
            // Only the first six items are copied into the preview list. A list of five or fewer
            // is passed on as the same list object, not a copy.
            if (snap.backgroundImages.size >= 6) {
                for (i1 in 0 until 6) {
                    backgroundImages.add(snap.backgroundImages[i1])
                }
            } else {
                backgroundImages = snap.backgroundImages
            }
            if (viewMode == 1) {
                // START, END and CENTER_HORIZONTAL give true here, and the next argument is true
                // only for CENTER.
                val isEnd = snap.gravity == Gravity.START || snap.gravity == Gravity.END || snap.gravity == Gravity.CENTER_HORIZONTAL
                val adapter = BackgroundImageAdapter(activity, isEnd, snap.gravity == Gravity.CENTER, backgroundImages, viewMode,
                    i, SnapItemClickListener(snapViewHolder)
                )
                snapViewHolder.recyclerView.adapter = adapter
            } else {
                val isEnd2 = snap.gravity == Gravity.START || snap.gravity == Gravity.END || snap.gravity == Gravity.CENTER_HORIZONTAL
                val adapter2 = BackgroundImageAdapter(activity, isEnd2, snap.gravity == Gravity.CENTER,
                    backgroundImages, viewMode, i, SnapSeeMoreClickListener(snapViewHolder)
                )
                snapViewHolder.recyclerView.adapter = adapter2
                // Passes each pick on to this adapter's itemClickCallback with a null string list,
                // this adapter's activity and an empty status, rather than the values it received.
                adapter2.selectionCallback = object : ItemClickCallback<ArrayList<String>, Int, String, Activity, String> {
                    override fun onItemClick(arrayList: ArrayList<String>?, items: ArrayList<BackgroundItem>, thumbUrl: String?, activity: Activity?, status: String?) {
                        itemClickCallback?.onItemClick(null, items, thumbUrl, this@SnapAdapter.activity, "")
                    }
                }
            }
            snapViewHolder.titleView.setOnClickListener(ActionClickListener(this, snap))
            snapViewHolder.moreImage.setOnClickListener(ItemClickListener(this, snap))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Type 1 gives a Snap row, 2 gives an ad row, and any other value gives a progress row.
        val viewHolder: RecyclerView.ViewHolder = if (i != 1) {
            if (i != 2) {
                ProgressViewHolder(ViewInflater.inflate2(parent, R.layout.progress_view, parent, false))
            } else {
                AdViewHolder(ViewInflater.inflate2(parent, R.layout.native_ad_recyclerview, parent, false))
            }
        } else {
            SnapViewHolder(ViewInflater.inflate2(parent, R.layout.adapter_snap, parent, false))
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mSnaps.size
    }

    override fun getItemViewType(i: Int): Int {
        return if (mSnaps[i] == null) 0 else if (mSnaps[i] == "Ads") 2 else 1
    }

    inner class ProgressViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    inner class SnapViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView
        var recyclerView: RecyclerView
        var moreImage: ImageView

        init {
            titleView = view.findViewById<TextView>(R.id.snapTextView)!!
            val seeMoreTextView: TextView = view.findViewById<TextView>(R.id.seeMoreTextView)!!
            recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
            moreImage = view.findViewById<ImageView>(R.id.img_more)!!
        }
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var frameLayout: FrameLayout? = null

        init {
            frameLayout = view.findViewById<View>(R.id.frameLayout) as FrameLayout
            // Needs a non-null activity, and the native ad is requested once when the holder is
            // created.
            NativeAdLoader(activity!!, this.frameLayout, "TAG")
        }
    }
}
