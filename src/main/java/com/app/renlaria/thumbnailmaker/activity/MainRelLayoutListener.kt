/*
 * One-shot layout listener: on the first layout change of the view it is attached to, it detaches
 * itself, captures mainRel as a bitmap and hands a non-null result to applyCapturedBitmap with
 * false.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.view.View

class MainRelLayoutListener(private val activity : CreateLogoActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val drawingCache = activity.captureViewBitmap(activity.binding.mainRel)
        if (drawingCache != null) {
            activity.applyCapturedBitmap(drawingCache, false)
        }
    }
}
