package com.app.renlaria.thumbnailmaker.activity

import app.callbacks.DisplayUtils
import app.sticker2.TextInfo
import app.sticker2.TextSticker
import com.xiaopo.flying.sticker.StickerView

class ApplyTextStickerAction(
    val activity: CreateLogoActivity,
    val sticker: TextSticker,
    val info: TextInfo,
)

// Places the text sticker on the main sticker view using the stored layout info
fun ApplyTextStickerAction.run() : StickerView {
    val mainRel = activity.binding.mainRel
    /**
     * The view's current pixel size is passed, so mainRel must already be laid out; before layout
     * its width and height read as zero.
     */
    mainRel.addStickerAt(sticker, info.order, activity.binding.mainRel.width.toFloat(), activity.binding.mainRel.height.toFloat(), info.posX, info.posY, DisplayUtils.getDensity(),
        info.rotation, false
    )

    return mainRel

}
