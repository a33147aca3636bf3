/*
 * Shows drawable textures, given as resource ids, in a RecyclerView and overlays a marker on the
 * row whose position equals selectedIndex. Each bind loads the texture through Glide with a
 * placeholder and an error image. It also attaches a DispatchClickListener that carries this
 * adapter and the row's position.
 */
package app.renlaria.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.thumbnail.DispatchClickListener
import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class TextureAdapter(
    var context: Context,
    var textures: IntArray,
) : RecyclerView.Adapter<TextureAdapter.TextureViewHolder>() {
    /**
     * With the starting value of 500, no overlay is shown unless there are more than 500 textures.
     */
    var selectedIndex = 500
    override fun onBindViewHolder(viewHolder: TextureViewHolder, i: Int) {
        Glide.with(context).load(textures[i]).thumbnail(0.1f).apply(
            RequestOptions().centerCrop().placeholder(
                R.drawable.no_image
            ).error(R.drawable.no_image)
        ).into(viewHolder.itemImage)
        // Both branches set the visibility, so a recycled holder never keeps the overlay from an
        // earlier position.
        if (selectedIndex == i) viewHolder.viewImage.visibility = View.VISIBLE else viewHolder.viewImage.visibility = View.INVISIBLE
        viewHolder.layout.setOnClickListener(DispatchClickListener(this, i))
    }
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TextureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tetxure_adapter, parent, false)
        val textureViewHolder = TextureViewHolder(view)
        // The view type equals the position, so the inflated view's id is the position it was
        // created for.
        view.id = i
        view.isFocusable = false
        view.isFocusableInTouchMode = false
        return textureViewHolder
    }
    override fun getItemCount(): Int {
        return this.textures.size
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return i
    }
    class TextureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
         var itemImage: ImageView = view.findViewById(R.id.item_image)
         var viewImage: ImageView = view.findViewById(R.id.view_image)
         var layout: LinearLayout = view.findViewById(R.id.lay)
    }
}
