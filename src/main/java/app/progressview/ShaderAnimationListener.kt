/*
 * Each animation frame translates D to the value horizontally and v.top vertically, sets it as C's
 * local matrix, puts C on B and redraws.
 */
package app.progressview

import android.animation.ValueAnimator
import com.iammert.tileprogressview.TiledProgressView

class ShaderAnimationListener(val progressView: TiledProgressView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Needs a float animator; any other value type throws ClassCastException.
        val value = animation.animatedValue as Float
        progressView.D.setTranslate(value, progressView.v.top)
        progressView.C?.setLocalMatrix(progressView.D)

        progressView.B.shader = progressView.C
        progressView.invalidate()
    }
}
