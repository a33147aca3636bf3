/*
 * Inflates a star button layout into itself and shows or hides a full-star image by alpha. Views
 * are looked up by id once and kept in a map that is created on first use.
 */
package app.star

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.app.renlaria.thumbnailmaker.R

class StarButtonView(context: Context) : FrameLayout(context) {

    // Views already looked up by id
    var viewCache: HashMap<Int, View?>? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.star_button_layout, this, true)
    }

    /**
     * A null entry is searched again on every call, so an id missing from the layout is never
     * remembered as absent.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * Alpha 0 hides the image but keeps its layout space; the method returns this so calls can be
     * chained.
     */
    fun setFullStarVisible(visible: Boolean): StarButtonView {
        (findCachedView(R.id.fullStarImage) as AppCompatImageView).setAlpha(if (visible) 1.0f else 0.0f)
        return this
    }
}
