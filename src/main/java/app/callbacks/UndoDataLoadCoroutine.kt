/*
 * Rebuilds the sticker canvas from a list of saved IDs. loadUndoData walks the ID list and looks
 * each ID up in the map. ElementInfo records become DrawableStickers, with the image file decoded
 * and blur, shadow and color filter applied again; TextInfo records become TextStickers carrying
 * their saved text attributes. The built stickers go into restoredItems in list order. The
 * function then switches to the main dispatcher to clear the StickerView, add the restored
 * stickers at their saved positions and reset the undo controls. UndoDataLoadCoroutine wraps that
 * call and runs activity.onStateShown on the main thread once the rebuild is done.
 */
package app.callbacks

import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.view.View
import app.model.ElementInfo
import app.sticker.height
import app.sticker.posX
import app.sticker.posY
import app.sticker.rotation
import app.sticker.width
import app.utils.MiscUtils
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.xiaopo.flying.sticker.DrawableSticker
import app.sticker2.Sticker
import com.xiaopo.flying.sticker.StickerView
import app.sticker2.TextInfo
import app.sticker2.TextSticker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * restoredItems is filled in place and then read back on the main thread. Stickers already in it
 * when called are added to the view as well.
 */
suspend fun loadUndoData(
    undoStack: ArrayList<Int>,
    stickerMap: HashMap<Int, Any>,
    activity: CreateLogoActivity,
    restoredItems: ArrayList<Any>
) {
    // IDs missing from the map give null, match neither branch and are skipped. The stack order
    // decides the layer order later.
    for (itemId in undoStack) {
        val savedItem = stickerMap[itemId]
        if (savedItem is ElementInfo) {
            val path = savedItem.stickerPath
            // An element with a blank path yields no sticker and drops out of the restored state.
            if (!path.isBlank()) {
                // decodeFile returns null when the file is missing or cannot be decoded.
                val originalBitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                val savedWidth = savedItem.width
                val savedHeight = savedItem.height
                val drawable: Drawable = BitmapDrawable(activity.resources, originalBitmap)
                val sticker = DrawableSticker(drawable, savedWidth, savedHeight)
                sticker.applyElementInfo(savedItem)
                // The effect values are read only after applyElementInfo, so they reflect the
                // saved record.
                val blurAmount = sticker.blurRadius
                // Re-apply the saved blur and shadow before rebuilding the drawable
                var processedBitmap = originalBitmap
                // With a blur, the result is the blurred bitmap, plus a shadow on top of it when
                // shadowLevel > 0. Without a blur, only the shadow is applied to the original. For
                // example, blur 5 and shadow 0 gives just the blurred bitmap.
                if (blurAmount > 0) {
                    val blurredBitmap = sticker.blurBitmap(originalBitmap, 1.0f, blurAmount, sticker.blurMode)
                    val shadowLevel = sticker.shadowLevel
                    processedBitmap = if (shadowLevel > 0) {
                        activity.applyShadow(blurredBitmap, sticker.shadowColor, shadowLevel, sticker.shadowDx, sticker.shadowDy)
                    } else if (blurAmount > 0) {
                        blurredBitmap
                    } else {
                        originalBitmap
                    }
                } else if (sticker.shadowLevel > 0) {
                    processedBitmap = activity.applyShadow(originalBitmap, sticker.shadowColor, sticker.shadowLevel, sticker.shadowDx, sticker.shadowDy)
                } else if (blurAmount > 0) {
                    processedBitmap = sticker.blurBitmap(originalBitmap, 1.0f, blurAmount, sticker.blurMode)
                }

                val updatedDrawable: Drawable = BitmapDrawable(activity.resources, processedBitmap)
                sticker.drawable = updatedDrawable
                val hueShift = sticker.colorFilter
                val tint = sticker.tintColor
                // A hue shift takes precedence over a tint; when both are 0 the filter is cleared.
                // mutate() keeps the filter off other drawables that share this bitmap state.
                if (hueShift != 0 || tint != 0) {
                    if (hueShift != 0) {
                        val filterMatrix = MiscUtils.hueRotateFilter(hueShift)
                        updatedDrawable.mutate().colorFilter = filterMatrix
                    } else if (tint != 0) {
                        updatedDrawable.mutate().setColorFilter(tint, PorterDuff.Mode.MULTIPLY)
                    } else {
                        updatedDrawable.mutate().colorFilter = null
                    }
                } else {
                    updatedDrawable.mutate().colorFilter = null
                }


                sticker.height = savedItem.id
                sticker.stickerPath = path
                // Restored image stickers always come back unlocked, while text stickers below
                // keep their saved lock state.
                sticker.isLocked = false
                restoredItems.add(sticker)
            }
        } else if (savedItem is TextInfo) {
            val textInfo = savedItem
            val textSticker = TextSticker(activity)
            textSticker.setText(textInfo.text)
            textSticker.owner = textInfo
            // the step's spacing, as TextSticker.toInfo recorded it
            textSticker.setLetterSpacing(textInfo.letterSpacing)
            textSticker.lineSpacingAdd = textInfo.lineSpacing
            // The saved base size times the saved scale, for example 80 × 1.5 = 120 px. Setting it
            // as the minimum too keeps the restored text from shrinking below the scaled size.
            val scaledSize = textInfo.minTextSizePixels * textInfo.currentScale
            textSticker.label = textInfo.fONT_NAME
            textSticker.minTextSize = scaledSize
            textSticker.setTextSize(scaledSize)
            // Saved codes: 0 is normal, 1 is centered, and any other value is opposite.
            textSticker.alignment = when (textInfo.fontAlignment) {
                0 -> Layout.Alignment.ALIGN_NORMAL
                1 -> Layout.Alignment.ALIGN_CENTER
                else -> Layout.Alignment.ALIGN_OPPOSITE
            }
            textSticker.isUnderlined = textInfo.underline != 0
            val typefaceName = textInfo.fONT_NAME
            val typeface = activity.loadTypeface(typefaceName)
            textSticker.setTypeface(typeface)
            textSticker.textStyle = textInfo.textStyle
            textSticker.textCase = textInfo.fontStyle
            textSticker.order = textInfo.order
            textSticker.setOpacity(textInfo.textAlpha)
            textSticker.setTextColor(textInfo.textColor)
            textSticker.shadowColor = textInfo.shadowColor
            textSticker.shadowRadius = textInfo.shadowProgress
            textSticker.shadowDx = textInfo.shadowDx
            // The vertical shadow offset is stored in topToBottom.
            textSticker.shadowDy = textInfo.topToBottom
            textSticker.setStrokeColor(textInfo.outerColor)
            textSticker.setStrokeWidth(textInfo.outerSize)
            textSticker.rotationX = textInfo.xRotateProgress
            textSticker.rotationY = textInfo.yRotateProgress
            textSticker.rotationZ = textInfo.zRotateProgress
            textSticker.setCurve(textInfo.curveRotateProgress)
            textSticker.fillColor = textInfo.bgColor
            textSticker.shaderMode = 2
            textSticker.shaderAlpha = textInfo.bgAlpha
            textSticker.fontFamily = textInfo.overlayName
            textSticker.setRgb(textInfo.extraValue1, textInfo.extraValue2, textInfo.extraValue3)
            // Resizing runs after text, spacing, font, size and style are set, so the measurement
            // uses the restored values.
            textSticker.resizeText2()
            textSticker.isLocked = textInfo.lockState != 0
            val fontFamily: String? = textSticker.fontFamily
            // The overlay name is looked up as a drawable resource. An unknown name gives ID 0,
            // decodeResource then returns null, and no texture is set.
            if (!fontFamily.isNullOrEmpty()) {
                val resource = activity.resources.getIdentifier(
                    fontFamily,
                    "drawable",
                    activity.packageName
                )
                val textureBitmap = BitmapFactory.decodeResource(activity.resources, resource)
                if (textureBitmap != null)
                    textSticker.fillPaint.shader = BitmapShader(textureBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
            }

            // A gradient is applied only when both colors are nonzero. It replaces any texture set
            // above and runs diagonally from the top-left to the sticker's scaled width and
            // height.
            if (textSticker.colorR != 0 && textSticker.colorG != 0) {
                val gradientColors = intArrayOf(textSticker.colorR, textSticker.colorG)
                textSticker.fillPaint.shader = LinearGradient(
                    0.0f,
                    0.0f,
                    textSticker.getScaledWidth(),
                    textSticker.getScaledHeight(),
                    gradientColors,
                    floatArrayOf(0.0f, 1.0f),
                    Shader.TileMode.CLAMP
                )
            }

            restoredItems.add(textSticker)
        }
    }
    // Rebuild the sticker view on the main thread
    withContext(Dispatchers.Main) {
        activity.binding.mainRel.stickers.clear()
        // The shared selected sticker is released and cleared, so the new stickers do not get a
        // handle from the old state.
        if (StickerView.handlingSticker != null) {
            StickerView.handlingSticker!!.release()
            StickerView.handlingSticker = null
        }
        activity.binding.mainRel.invalidate()
        // The index grows for every restored item, so each sticker's position in the view follows
        // its order in restoredItems.
        var positionIndex = 0
        for (restoredItem in restoredItems) {
            if (restoredItem is DrawableSticker) {
                // Image stickers take their position and rotation from their ElementInfo, and text
                // stickers take theirs from their TextInfo owner. Both are scaled against the
                // view's current size and the screen density.
                activity.binding.mainRel.addStickerAt(
                    restoredItem as Sticker,
                    positionIndex,
                    activity.binding.mainRel.width.toFloat(),
                    activity.binding.mainRel.height.toFloat(),
                    restoredItem.elementInfo.posX,
                    restoredItem.elementInfo.posY,
                    DisplayUtils.getDensity(),
                    restoredItem.elementInfo.rotation,
                    false
                )
            } else if (restoredItem is TextSticker) {
                activity.binding.mainRel.addStickerAt(
                    restoredItem as Sticker,
                    positionIndex,
                    activity.binding.mainRel.width.toFloat(),
                    activity.binding.mainRel.height.toFloat(),
                    restoredItem.owner.posX,
                    restoredItem.owner.posY,
                    DisplayUtils.getDensity(),
                    restoredItem.owner.rotation,
                    false
                )
            }
            positionIndex++
        }
        val currentIndex = activity.currentColorIndex
        activity.currentColorIndex = currentIndex + 1
        // Clearing the selection again after adding means no sticker is selected after the
        // restore.
        StickerView.handlingSticker = null
        activity.binding.mainRel.invalidate()
        // The progress indicator is hidden and both undo and redo are shown again.
        activity.binding.progressUndo.visibility = View.GONE
        activity.binding.btnRedo.visibility = View.VISIBLE
        activity.binding.btnUndo.visibility = View.VISIBLE
        // The layer panel, if open, closes 200 ms later instead of at once.
        if (CreateLogoActivity.getLayerPanel().getVisibility() == View.VISIBLE) {
            val mainHandler = android.os.Handler(activity.mainLooper)
            mainHandler.postDelayed({ CreateLogoActivity.getLayerPanel().visibility = View.GONE }, 200L)
        }


    }
}

/** The font file name of a text record (FONT_NAME), as the restore above reads it. */
private val TextInfo.fONT_NAME: String
    get() = FONT_NAME

/** The coroutine body that StickerMapHandler launches: loadUndoData with its four arguments. */
class UndoDataLoadCoroutine(
    private val undoStack: ArrayList<Int>,
    private val stickerMap: HashMap<Int, Any>,
    private val activity: CreateLogoActivity,
    private val restoredItems: ArrayList<Any>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on whatever dispatcher launched it. onStateShown is called on the main thread only
     * after loadUndoData has finished rebuilding the view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadUndoData(undoStack, stickerMap, activity, restoredItems)
        withContext(Dispatchers.Main) { activity.onStateShown() }
    }
}
