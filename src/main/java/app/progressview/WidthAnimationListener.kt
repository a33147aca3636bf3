/*
 * Each animation frame treats the float value as a percentage and widens w from its left edge,
 * then redraws.
 */
package app.progressview

import android.animation.ValueAnimator
import android.graphics.RectF
import com.iammert.tileprogressview.TiledProgressView

class WidthAnimationListener(val progressView: TiledProgressView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val progressAreaWidth = (progressView.v.width() - progressView.u.width())

        // Example: v width 500, u width 100 and value 25 give 400 * 25 / 100 = 100.
        val updatedWidth = progressAreaWidth * value / 100

        val progress: RectF = progressView.w
        // At 0 the right edge still sits 2 * x past the left.
        progress.right = (2 * progressView.x) + progress.left + updatedWidth

        progressView.invalidate()
    }
}
