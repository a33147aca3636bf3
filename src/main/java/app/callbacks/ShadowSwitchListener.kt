/*
 * Toggles a light shadow on the selected text sticker from a switch. Turning it on shows the
 * shadow controls, sets the offset to (4, 0) and the radius to 1, and moves the shadow seek bar to
 * 1. Turning it off hides the controls and sets offset, radius and seek bar back to zero. The
 * controls' visibility changes even with no TextSticker selected, while the sticker, the redraw
 * and the seek bar update only when one is.
 */
package app.callbacks

import android.view.View
import android.widget.CompoundButton
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import app.sticker2.TextSticker

class ShadowSwitchListener(
    val activity: CreateLogoActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.shadowShowOn.visibility = View.VISIBLE
            if (activity.binding.mainRel.currentSticker is TextSticker) {
                val textSticker = activity.binding.mainRel.currentSticker as TextSticker
                textSticker.setShadowOffset(4f, 0f)
                textSticker.setShadowRadius(1)
                // resizeText2 runs after the shadow change and before invalidate, so the redraw
                // sees its result.
                textSticker.resizeText2()
                activity.binding.mainRel.invalidate()
                activity.binding.seekBarShadow.progress = 1
            }
        } else {
            activity.binding.shadowShowOn.visibility = View.GONE
            if (activity.binding.mainRel.currentSticker is TextSticker) {
                val textSticker = activity.binding.mainRel.currentSticker as TextSticker
                textSticker.setShadowOffset(0f, 0f)
                textSticker.setShadowRadius(0)
                textSticker.resizeText2()
                activity.binding.mainRel.invalidate()
                activity.binding.seekBarShadow.progress = 0
            }
        }
    }
}
