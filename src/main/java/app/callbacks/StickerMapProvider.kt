/*
 * Makes a lookup table from the activity's text and element lists, keyed by ID, which the undo
 * restore uses to resolve saved IDs back to data objects.
 */
package app.callbacks

import app.model.ElementInfo
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import app.sticker2.TextInfo

/**
 * Builds a map from each TextInfo/ElementInfo ID to its data object.
 */
class StickerMapProvider(private val activity: CreateLogoActivity) : () -> HashMap<Int, Any> {
    override fun invoke(): HashMap<Int, Any> {
        val map = HashMap<Int, Any>()
        
        for (item in activity.textingR) {
            // Each entry of textingR must be a TextInfo, or this cast throws ClassCastException.
            val textInfo = item as TextInfo
            // Text entries are keyed by order and elements by id. Elements are added second, so an
            // element whose id equals a text's order replaces that text.
            map[textInfo.order] = textInfo
        }
        
        for (item in activity.elementaryR) {
            val elementInfo = item as ElementInfo
            map[elementInfo.id] = elementInfo
        }
        
        return map
    }
}
