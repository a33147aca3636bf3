/*
 * Binds TemplateInfo entries to RecyclerView grid cells, sizing each cell's image container to the
 * template's ratio and loading its thumbnail with Glide. A thumbnail comes either from a plain
 * file path or from a serialized BitmapDataObject whose stored bytes are handed to Glide. That
 * deserialization resolves only the classes gathered in bitmapDataClassNames. Each bind attaches
 * new click listener objects that carry the cell's position and, for item clicks, its template.
 */
package app.thumbnail

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import app.listener.ThumbnailListener
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.handler.BitmapDataObject
import app.model.TemplateInfo
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInput
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class ThumbnailAdapter(
    @JvmField val context: Context,
    @JvmField val items: ArrayList<TemplateInfo?>,
    type: Int
) :
    RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    var listener: ThumbnailListener? = null

    /**
     * Built on first use by walking BitmapDataObject and its superclasses, adding each class name
     * and the type names of its serializable fields. The walk stops at the first class for which
     * ObjectStreamClass.lookup returns null, meaning that class is not serializable. Only field
     * types one level deep are added, so classes nested inside those field types are not included.
     */
    private val bitmapDataClassNames: Set<String> by lazy {
        val names = HashSet<String>()
        var type: Class<*>? = BitmapDataObject::class.java
        while (type != null) {
            val streamClass = ObjectStreamClass.lookup(type) ?: break
            names.add(type.name)
            streamClass.fields.mapTo(names) { it.type.name }
            type = type.superclass
        }
        names
    }

    /**
     * FUNCTION - GET VIEWHOLDER INSTANCE
     *
     * @param parent   - VIEW GROUP
     * @param viewType - VIEW TYPE
     * @return - INSTANCE OF VIEWHOLDER
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.grid_itemthumb,
            parent, false
        )
        return ThumbnailViewHolder(inflatedView)
    }

    /**
     * FUNCTION - BIND DATA ON CARDVIEW COMPONENTS
     *
     * @param holder   - STORE CARDVIEW COMPONENTS
     * @param position - CARD POSITION
     */
    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val template = items[position]
        val constraintSet = ConstraintSet()
        // clone copies costContainer's current constraints so that only rvContainer's ratio
        // changes, and applyTo writes them back. The W prefix makes ConstraintLayout derive the
        // width from the height.
        constraintSet.clone(holder.costContainer)
        constraintSet.setDimensionRatio(holder.rvContainer.id, "W," + template?.rATIO)
        constraintSet.applyTo(holder.costContainer)
        holder.deleteButton.visibility = View.VISIBLE
        try {
            // A null template or URI becomes the text "null", which matches neither branch below,
            // so no image is loaded.
            val imagePath = template?.tHUMB_URI.toString()
            // The "thumb" test comes first, so a path containing both "thumb" and "raw" is loaded
            // as a plain file.
            if (imagePath.contains("thumb")) {
                val file = File(imagePath)
                val path=file.absolutePath
                Glide.with(context).load(path).apply(
                    (
                            RequestOptions().centerCrop().placeholder(R.drawable.no_image) as RequestOptions)
                        .error(R.drawable.no_image)
                ).into(holder.imageView)
            } else if (imagePath.contains("raw")) {
                // Taking the parsed URI's path drops any scheme and leaves a filesystem path for
                // loadBitmapData.
                val decodeData = loadBitmapData(Uri.parse(imagePath).path)
                // When loading failed, this forces a NullPointerException so that the catch below
                // shows the no_image drawable instead.
                decodeData!!
                Glide.with(context).load(decodeData.imageByteArray).apply(
                    (
                            RequestOptions().centerCrop().placeholder(R.drawable.no_image) as RequestOptions)
                        .error(R.drawable.no_image)
                ).into(holder.imageView)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.no_image)
            holder.imageView.setImageBitmap(bitmap)
        }
        // Listeners are rebuilt on every bind and keep the position that was current at bind time.
        holder.itemView.setOnClickListener(ActionClickListener(this, position, template))
        holder.deleteButton.setOnClickListener(DispatchClickListener(this, position))
    }

    /**
     * Returns null when the file is missing or unreadable, or when the stream names a class that
     * is not allowed or cannot be found; each error is only printed. A null path makes File throw
     * a NullPointerException, which is not caught here and reaches the caller's catch.
     */
    private fun loadBitmapData(path: String?): BitmapDataObject? {
        val input: ObjectInput
        var bitmapDataObject: BitmapDataObject? = null
        try {
            val fileInputStream = FileInputStream(File(path))
            try {
                // Every class descriptor in the stream is checked before it is loaded. A name
                // outside the set raises InvalidClassException, which is an IOException and is
                // absorbed by the catch below.
                input = object : ObjectInputStream(fileInputStream) {
                    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                        if (desc.name !in bitmapDataClassNames) {
                            throw InvalidClassException(desc.name, "Unexpected class in bitmap data")
                        }
                        return super.resolveClass(desc)
                    }
                }
                bitmapDataObject = input.readObject() as BitmapDataObject
            } finally {
                // Closing in finally releases the file even when readObject throws.
                fileInputStream.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        return bitmapDataObject
    }

    /**
     * FUNCTION - RETURN TOTAL SIZE OF DATA
     *
     * @return - VALUE
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * FUNCTION - RETURN RESPECTIVE ITEM ID FOR EVERY POSITION
     *
     * @param position - VALUE
     * @return - VALUE
     */
    override fun getItemId(position: Int): Long {
        // Delegates to RecyclerView's default, which returns NO_ID.
        return super.getItemId(position)
    }

    /**
     * INNER CLASS - CACHE VIEW TO AVOID CALLING BACK FINDVIEWBYID
     */
    inner class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Each !! fails at holder creation if grid_itemthumb lacks that view id.
         */
        val deleteButton = itemView.findViewById<ImageView>(R.id.imgDeletePoster)!!

        val imageView = itemView.findViewById<ImageView>(R.id.image)!!
        val rvContainer=itemView.findViewById<RelativeLayout>(R.id.rvImageView)!!
        val costContainer=itemView.findViewById<ConstraintLayout>(R.id.cost_main)!!
    }
}
