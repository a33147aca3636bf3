/*
 * Styles a view's title TextView when the click callback fires. Style comes from loader.config,
 * typeface and text from loader.content, and, when showNativeAd is set, sizing values from
 * loader.presenter.
 */
package app.titlestyle

import android.os.Build
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.CustomTabsHelper
import callbacks.ViewListener
import com.app.renlaria.thumbnailmaker.R
import android.view.View

class TitleStyler(val loader: TitleView) : ViewListener {

    override fun onViewClicked(view: View) {
        val textView = view.findViewById<View>(R.id.fscv_title) as TextView
        val textContainer = view.findViewById<RelativeLayout>(R.id.fcsv_title_container)

        // The one-argument setTextAppearance exists from API 23; older versions need the Context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textView.setTextAppearance(loader.config.textAppearance)
        else
            textView.setTextAppearance(loader.activity, loader.config.textAppearance)

        val typeface = loader.content.typeface

        typeface?.let { textView.typeface = it }

        // A size of -1 means no explicit size, so the text appearance's size is kept.
        loader.config.textSize.takeIf { it != -1 }?.let {
            textView.setTextSize(loader.config.textSizeUnit, it.toFloat())
        }

        textContainer.gravity = loader.config.gravity

        if (loader.config.statusBarPadding) {
            val params = textView.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, CustomTabsHelper.getStatusBarHeight(loader.context), 0, 0)
        }
        // Spanned content takes precedence over the plain config text.
        loader.content.spanned?.let {
            textView.text = it
        } ?: run {
            textView.text = loader.config.text
        }
        // Example: containerHeight 1000 and readDimension 300 leave 700. A read value of 800
        // exceeds that, so the height stays 800 and bottomMargin becomes 1000 minus focusOffset. A
        // read value of 400 instead gives a height of 600 and a topMargin of focusOffset.
        if (loader.config.showNativeAd) {
            // Size and place the title relative to the focused area
            val data = loader.presenter.read(0, 0.0)
            val height = loader.presenter.readDimension(0, 0.0)
            var textHeight = data.toInt()
            var topPadding = 0

            val containerHeight = loader.presenter.containerHeight
            val remaningHeight = containerHeight - height.toInt()

            // Rounded shapes use half of roundedSize, so 150 gives 75.
            val viewSize = if (loader.presenter.shape == TextInfo.ROUNDED_RECTANGLE) {
                loader.presenter.roundedSize / 2
            } else {
                loader.presenter.rectSize
            }
            val focusOffset = viewSize + loader.presenter.padding

            var bottomMargin = 0
            if (textHeight > remaningHeight) {
                bottomMargin = (containerHeight - focusOffset)
            } else {
                textHeight = (containerHeight - data).toInt()
                topPadding = focusOffset
            }

            val params = textView.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = topPadding
            params.bottomMargin = bottomMargin
            params.height = textHeight
            // Reassigning layoutParams requests a new layout with the changed margins and height.
            textView.layoutParams = params
        }
    }

}
