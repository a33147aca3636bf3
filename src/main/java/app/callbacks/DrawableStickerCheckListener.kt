/*
 * Turns the sticker-shadow checkbox into shadow settings on the currently selected
 * DrawableSticker. It also shows or hides the shadow controls, then hands the sticker to the
 * activity to be processed again.
 */
package app.callbacks

import android.view.View
import android.widget.CompoundButton
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.xiaopo.flying.sticker.DrawableSticker

/**
 * Checkbox listener for sticker shadow toggle.
 */
class DrawableStickerCheckListener(private val activity: CreateLogoActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val ds: DrawableSticker
        if (isChecked) {
            activity.binding.shadowShowOnSticker.visibility = View.VISIBLE
            
            // The shadow panel's visibility is switched before this check, so it changes even when
            // the selection is not a DrawableSticker; in that case processSticker is never called.
            if (activity.binding.mainRel.currentSticker !is DrawableSticker) {
                return
            }
            
            ds = activity.binding.mainRel.currentSticker as DrawableSticker
            // Checking sets a downward offset of 4 and radius 1. Unchecking below only zeroes the
            // radius, so shadowDy stays at 4.
            ds.shadowDy = 4.0f
            ds.shadowRadius = 1
        } else {
            activity.binding.shadowShowOnSticker.visibility = View.GONE
            
            if (activity.binding.mainRel.currentSticker !is DrawableSticker) {
                return
            }
            
            ds = activity.binding.mainRel.currentSticker as DrawableSticker
            ds.shadowRadius = 0
        }
        
        // Runs for both branches, so the sticker is processed again after each toggle.
        activity.processSticker(ds)
    }
}
