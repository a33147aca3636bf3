package app.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.model.StickerListC
import com.app.renlaria.thumbnailmaker.AppMainApplication
import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class GalleryAdapter(context: Context, images: ArrayList<StickerListC?>) :
    Adapter<ViewHolder>() {
    // The downloader's owner fields: DownloadCallback sets done back when a download ends, and
    // canLoad reads the same flag.
    @JvmField var done = true
    @JvmField val activity: Context = context
    var canLoad: Boolean get() = done; set(value) { done = value }
    val mContext : Context = context;
    var stickerList: ArrayList<StickerListC?>
    /**
     * Called to return the view type of the item at the specified position in the data set.
     *
     * @param position index to query view type from
     * @return integer value identifying the type of the view needed to represent the item at
     * `position`. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {
        // A null entry is a placeholder that shows a progress row (type 1). Every non-null entry
        // is a sticker thumbnail (type 0).
        return if (stickerList[position] != null) 0 else 1
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [findViewById][View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context);
        if (viewType == 0) {
            val view = mInflater.inflate(R.layout.item_st_image, parent, false)
            return ThumbViewHolder(view)
        }
        val view2 = mInflater.inflate(R.layout.item_progress, parent, false)
        return ProgressViewHolder(view2)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the [ViewHolder.itemView] to reflect the item at
     * the given position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item
     * inside this method and should not keep a copy of it. If you need the position of an item
     * later on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which
     * will have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = stickerList[position]
        if (getItemViewType(position) == 0) {
            // Type 0 guarantees the entry is non-null, so item!! cannot throw here. Progress rows
            // need no binding.
            val btView = holder as ThumbViewHolder
            val forError = RequestOptions()
            // The placeholder is shown until the thumbnail loads.
            forError.placeholder(R.drawable.image_gallery)
            Glide.with(mContext).setDefaultRequestOptions(
                forError
            ).load(
                AppMainApplication.Companion.imageUrl.toString()+ AppMainApplication.Companion.thumbStickerUrl.toString() + item!!.stThumb)
                .into(btView.thumbImageView)
            // A new handler is attached on every bind, so a recycled holder always acts on its
            // current item. The argument order matches ClickHandler's mode 1 constructor.
            btView.categoryCard.setOnClickListener(ClickHandler(this,item,btView))
        }
    }

    override fun getItemCount(): Int {
        return stickerList.size
    }

    // Row shown while more items are loading.
    inner class ProgressViewHolder(itemView: View?) : ViewHolder(itemView!!)

    inner class ThumbViewHolder(view: View) : ViewHolder(view) {
        var thumbImageView: ImageView;
        var categoryCard: CardView;
        var progressBar: ProgressBar;

        init {
            progressBar = itemView.findViewById<ProgressBar>(R.id.progressBar1);
            thumbImageView = view.findViewById<ImageView>(R.id.img_thumb_st);
            categoryCard = itemView.findViewById<CardView>(R.id.cv_category);
        }
    }

    companion object {
        // Part of the URL after the last '/', with query and fragment removed.
        @JvmStatic
        fun fileNameFromUrl(url: String): String {
            // For "a/b/c.png?v=2#t" this returns "c.png". With no '/' the index is -1, so the
            // whole string is kept before '?' and '#' are cut.
            return url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        }
    }

    init {
        stickerList = images
    }
}
