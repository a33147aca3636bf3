package sticker

import app.sticker.StickerView2

/** The single-image sticker view that DragRotateListener moves is StickerView2. */
typealias ImageStickerView = StickerView2

/** The picture's size, used for centre snapping. */
fun ImageStickerView.getMainWidth(): Float = mainWidth

fun ImageStickerView.getMainHeight(): Float = mainHeight
