/*
 * Shows a list of two-colour gradient swatches in a RecyclerView and reports taps through
 * OnColorClickListener. onBindViewHolder paints each swatch from the GradientConfig at its
 * position. The holder's click handler looks the config up again in the same colors list when
 * tapped, so replacing colors changes both what is drawn and what is reported.
 */
package app.renlaria.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.GradientConfig
import com.app.renlaria.thumbnailmaker.R

class ColorPaletteAdapter(
    context: Context,
    var colors: List<GradientConfig>,
    var listener: OnColorClickListener
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {

    override fun onBindViewHolder(holder: ColorViewHolder, i: Int) {
        holder.imageView.visibility= View.VISIBLE
        val model = colors[i]
        // The gradient runs from colorStart to colorEnd along the config's orientation, and the
        // 10f corner radius is in pixels.
        val gradientDrawable = GradientDrawable(model.orientation, intArrayOf(model.colorStart, model.colorEnd))
        gradientDrawable.cornerRadius = 10f
        holder.imageView.background = gradientDrawable
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ColorViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.color_palatter, viewGroup, false)
        return ColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    interface OnColorClickListener {
        fun onColorSelected(position: Int, gradientConfig: GradientConfig)
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val imageView: ImageView = view.findViewById(R.id.colors_item_handler_imageView)

        init {
            imageView.setOnClickListener(this)
        }

        /**
         * The position is read when the tap happens, not when the row was bound, so a row that has
         * moved reports its current index and config.
         */
        override fun onClick(view: View) {
            if (view == imageView) {
                listener.onColorSelected(absoluteAdapterPosition, colors[absoluteAdapterPosition])
            }
        }
    }
}
