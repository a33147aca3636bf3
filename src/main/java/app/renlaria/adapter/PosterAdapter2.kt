/*
 * Binds a mixed list of Poster items, placeholders and ad markers to three row layouts.
 * getItemViewType sorts the entries: null becomes a progress row (0), the string "Ads" becomes a
 * native ad row (2) and anything else becomes a poster row (1), which onBindViewHolder casts to
 * Poster. Only poster rows are filled in when bound. Ad rows start loading their ad when the
 * holder is created, and progress rows stay as inflated. Each poster thumbnail is loaded with
 * Glide, and its progress views are stored in a shared map under the image URL.
 */
package app.renlaria.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import ads.NativeAdLoader
import app.editor.ClickHandler
import app.model.AppInfoHolder
import app.model.Poster
import app.util2.GlideLoadProgressListener
import app.util2.ProgressViewsWrapper
import app.util2.ThumbnailProgressHolder
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.templateAdapter.ProgressAppGlideModule
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.graphics.drawable.Drawable

class PosterAdapter2(
    val posterData: ArrayList<Any?>,
    ratio: String,
    val activity: Activity?,
    recyclerView: RecyclerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemViewType = getItemViewType(i)
        if (itemViewType == 1) {
            holder as PosterViewHolder
            val poster = posterData[i] as Poster
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.costLayout)
            // The "W," prefix makes ConstraintLayout work out the width from the height. A poster
            // ratio of "16:9" becomes "W,16:9", so the card keeps that shape.
            constraintSet.setDimensionRatio(holder.mainLayout.id, "W," + poster.ratio)
            constraintSet.applyTo(holder.costLayout)
            val requestOptions = RequestOptions()
                .fitCenter()
                .priority(Priority.HIGH)
                .transform(RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))
            val thumbnailProgressHolder = ThumbnailProgressHolder(holder.image, holder.progressBar)
            // The full thumbnail URL is the base image URL, then the template thumbnail path, then
            // the poster's own thumb name.
            val s = "" + AppMainApplication.imageUrl + AppMainApplication.thumbTemplateUrl + poster.postThumb
            if (s != null) {
                if (holder.progressBar != null) {
                    holder.progressBar.visibility = View.VISIBLE
                }
                val progressViewsWrapper = ProgressViewsWrapper(thumbnailProgressHolder)
                (ProgressAppGlideModule.CacheHolder.objects as HashMap<String, Any>)[s] = progressViewsWrapper
                Glide.with(holder.image.context).asDrawable().load(s).apply(requestOptions).transition(DrawableTransitionOptions.withCrossFade()).listener(GlideLoadProgressListener(s, thumbnailProgressHolder) as RequestListener<Drawable>).into(holder.image)
            }
            val appInfo = AppInfoHolder.appInfo
            // The pro badge shows only when paid is 1 and adsType is not "4", and a null appInfo
            // counts as not "4". For example, paid 1 with adsType "1" shows the badge, while paid
            // 1 with adsType "4" hides it.
            if (appInfo?.adsType == "4" || poster.paid != 1) {
                holder.proImage.visibility = View.GONE
            } else {
                holder.proImage.visibility = View.VISIBLE
            }
            holder.freeImage.visibility = View.GONE
            holder.cardView.setOnClickListener(ClickHandler(this, holder, poster))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // View type 0 gives a progress row, 1 gives a poster row, and any other value gives an ad
        // row.
        if (i != 0) {
            viewHolder = if (i != 1) {
                AdViewHolder(ViewInflater.inflate2(parent, R.layout.native_ad_recyclerview, parent, false))
            } else {
                PosterViewHolder(ViewInflater.inflate2(parent, R.layout.item_more_poster, parent, false))
            }
        } else {
            viewHolder = ProgressViewHolder(ViewInflater.inflate2(parent, R.layout.progress_view, parent, false))
        }
        return viewHolder
    }
    override fun getItemCount(): Int {
        return posterData.size
    }
    /**
     * The id is the position, so it shifts with the row when items are inserted or removed.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }
    override fun getItemViewType(i: Int): Int {
        return if (posterData[i] == null) 0 else if (posterData[i] == "Ads") 2 else 1
    }
    inner class ProgressViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
    class PosterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardView: CardView
        var costLayout: ConstraintLayout
        var freeImage: ImageView
        var image: ImageView
        var mainLayout: RelativeLayout
        var progressBar: ProgressBar
        var proImage: ImageView
        init {
            proImage = view.findViewById<ImageView>(R.id.img_pro)!!
            freeImage = view.findViewById<ImageView>(R.id.img_free)!!
            image = view.findViewById<ImageView>(R.id.iv_image)!!
            cardView = view.findViewById<CardView>(R.id.cv_image)!!
            progressBar = view.findViewById<ProgressBar>(R.id.progressBar1)!!
            mainLayout = view.findViewById<RelativeLayout>(R.id.rl_main)!!
            costLayout = view.findViewById<ConstraintLayout>(R.id.cost_main)!!
        }
    }
    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var frameLayout : FrameLayout = view.findViewById<View>(R.id.frameLayout) as FrameLayout
        init {
            // Needs a non-null activity. The ad load starts once for each created holder, not on
            // each bind.
            NativeAdLoader(activity!!, this.frameLayout, "TAG")
        }
    }
}
