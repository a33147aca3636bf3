/*
 * Backs the picker's grid with two lists: photos holds what submitList last gave, and selected
 * holds the chosen photos, matched by id rather than by object. onBindViewHolder fills each cell
 * from photos and shows the check marks from selected. c, given a holder, toggles the photo under
 * it; in single selection a new choice first empties selected. Each toggle redraws the whole list
 * and reports the new count to listener, and binding the last row invokes onLastPhoto.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener
import com.bumptech.glide.Glide
import com.elnofen.pickerandroid.photopicker.data.UnsplashPhoto
import com.elnofen.pickerandroid.photopicker.databinding.ItemUnsplashPhotoBinding

/**
 * The picker's grid: each photo at its own aspect ratio with its author, checked when selected.
 * A tap toggles the photo (in single selection it replaces the selected one), a long press opens
 * it full size, and binding the last photo asks for the next page.
 */
class UnsplashPhotoAdapter(private val context: Context, private val isMultipleSelection: Boolean) :
    RecyclerView.Adapter<UnsplashPhotoAdapter.PhotoViewHolder>() {
    private val photos = ArrayList<UnsplashPhoto>()
    /**
     * Matched by id, so a photo still shows as checked after submitList brings new objects for the
     * same photos.
     */
    private val selected = ArrayList<UnsplashPhoto>()
    var listener: OnPhotoSelectedListener? = null
    /**
     * Runs whenever the last row is bound, which can happen several times for the same page, so
     * the receiver has to ignore repeats.
     */
    var onLastPhoto: (() -> Unit)? = null

    val selectedCount: Int
        get() = selected.size

    fun submitList(list: List<UnsplashPhoto>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A copy, so the caller can keep it while the selection goes on changing.
     */
    fun getImages(): ArrayList<UnsplashPhoto> = ArrayList(selected)

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(ItemUnsplashPhotoBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = photos.size

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = photos[position]
        val binding = holder.binding
        // Height over width: a photo 800 wide and 1200 high gives 1.5, so the cell has its shape
        // before the image arrives.
        binding.itemUnsplashPhotoImageView.aspectRatio = photo.height.toDouble() / photo.width
        Glide.with(context).load(photo.urls.small).into(binding.itemUnsplashPhotoImageView)
        binding.itemUnsplashPhotoTextView.text = photo.user.name
        // INVISIBLE rather than GONE keeps the cell's layout. Holders are reused, so both views
        // are set on every bind.
        val checked = if (selected.any { it.id == photo.id }) View.VISIBLE else View.INVISIBLE
        binding.itemUnsplashPhotoOverlay.visibility = checked
        binding.itemUnsplashPhotoCheckedImageView.visibility = checked
        // Set anew on each bind, because a reused holder now stands for another photo.
        holder.itemView.setOnClickListener(ActionClickListener(this, holder))
        holder.itemView.setOnLongClickListener {
            // Only photos with a regular url open full size. Returning true consumes the long
            // press, so it does not also count as a tap.
            photo.urls.regular?.let { listener?.onPhotoLongPress(binding.itemUnsplashPhotoImageView, it) }
            true
        }
        if (position == photos.size - 1) onLastPhoto?.invoke()
    }

    class PhotoViewHolder(val binding: ItemUnsplashPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnPhotoSelectedListener {
        fun onPhotoSelected(nbOfSelectedPhotos: Int)

        fun onPhotoLongPress(imageView: ImageView, url: String)
    }

    companion object {
        @JvmStatic
        fun c(adapter: UnsplashPhotoAdapter, holder: PhotoViewHolder, view: View) {
            // Uses the holder's current position rather than the one at bind time. NO_POSITION
            // means the holder is leaving the list.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val photo = adapter.photos[position]
            val index = adapter.selected.indexOfFirst { it.id == photo.id }
            if (index >= 0) {
                adapter.selected.removeAt(index)
            } else {
                // In single selection the new photo replaces any earlier choice, so selected holds
                // at most one.
                if (!adapter.isMultipleSelection) adapter.selected.clear()
                adapter.selected.add(photo)
            }
            // The whole list is redrawn because the photo whose check was removed may sit on
            // another row.
            adapter.notifyDataSetChanged()
            adapter.listener?.onPhotoSelected(adapter.selected.size)
        }
    }
}
