/*
 * Runnable that sizes mainRel to the activity's offsetX by offsetY, truncated to whole pixels,
 * with zero left and top margins, then asks for a new layout.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.view.View
import android.widget.RelativeLayout

class ResizeMainRelRunnable(private val view: View, private val activity: CreateLogoActivity) :
    Runnable {

    override fun run() {
        // The cast throws if mainRel's layout params are not RelativeLayout params.
        val layoutParams = activity.binding.mainRel.layoutParams as RelativeLayout.LayoutParams
        activity.offsetX.toInt().also { layoutParams.width = it }
        activity.offsetY.toInt().also { layoutParams.height = it }
        layoutParams.leftMargin = 0
        layoutParams.topMargin = 0
        activity.binding.mainRel.layoutParams = layoutParams
        activity.binding.mainRel.requestLayout()
    }
}
