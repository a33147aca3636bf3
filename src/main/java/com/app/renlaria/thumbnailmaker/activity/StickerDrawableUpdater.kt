/*
 * Rebuilds a DrawableSticker's image from its imagePath, applies mask and shadow effects, swaps
 * the result in with hue or tint filtering, and redraws mainRel. update is a suspend function.
 * Decoding and the effects run on the caller's dispatcher, and only the drawable swap and
 * invalidate switch to Dispatchers.Main.
 */
package com.app.renlaria.thumbnailmaker.activity

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import com.xiaopo.flying.sticker.DrawableSticker
import app.utils.MiscUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StickerDrawableUpdater(
     val sticker: DrawableSticker,
     val activity: CreateLogoActivity
) {

    suspend fun update() {

        val options = BitmapFactory.Options()
        // A null from decodeFile is passed on to the mask or shadow call; the sticker is left
        // unchanged only when the final bitmap is null.
        var bitmap = BitmapFactory.decodeFile(sticker.imagePath, options)

        when {
            // The mask is applied first, and the shadow is added to the masked bitmap. For
            // example, maskSize 5 with shadowRadius 3 gives addShadow(getMaskedBitmap(bitmap)).
            sticker.maskSize > 0 -> {
                val maskedBitmap = sticker.getMaskedBitmap(bitmap, 1.0f, sticker.maskSize, sticker.maskColor)
                bitmap = when {
                    sticker.shadowRadius > 0 -> activity.addShadow(
                        maskedBitmap,
                        sticker.shadowColor,
                        sticker.shadowRadius,
                        sticker.shadowDx,
                        sticker.shadowDy
                    )

                    sticker.maskSize > 0 -> maskedBitmap
                    else -> bitmap
                }
            }

            sticker.shadowRadius > 0 -> {
                bitmap = activity.addShadow(bitmap, sticker.shadowColor, sticker.shadowRadius, sticker.shadowDx, sticker.shadowDy)
            }

            sticker.maskSize > 0 -> {
                bitmap = sticker.getMaskedBitmap(bitmap, 1.0f, sticker.maskSize, sticker.maskColor)
            }
        }


        if (bitmap != null) {
            val drawable = BitmapDrawable(activity.resources, bitmap)
            withContext(Dispatchers.Main) {
                sticker.drawable = drawable

                // Hue takes precedence over tint, and with both zero the filter is cleared. mutate
                // keeps the filter from affecting other drawables that share the same constant
                // state.
                if (sticker.hue != 0 || sticker.tintColor != 0) {
                    when {
                        sticker.hue != 0 -> drawable.mutate().colorFilter =
                            MiscUtils.hueRotateFilter(sticker.hue.toFloat())
                        sticker.tintColor != 0 -> drawable.mutate().setColorFilter(
                            sticker.tintColor,
                            PorterDuff.Mode.MULTIPLY
                        )
                        else -> drawable.mutate().colorFilter = null
                    }
                } else {
                    drawable.mutate().colorFilter = null
                }

                // Redraws mainRel so the new drawable and filter become visible.
                activity.binding.mainRel.invalidate()
            }
        }

    }
}
