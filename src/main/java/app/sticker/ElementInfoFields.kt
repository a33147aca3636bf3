/*
 * Read-only extension properties give the layer record's fields camelCase names. A top-level
 * function named like the class builds a filled record in one call. Each getter reads its field on
 * every access and stores nothing. The builder makes an empty record with the class's no-argument
 * constructor, then assigns each parameter to its field.
 */
package app.sticker

import android.graphics.Bitmap
import android.net.Uri
import app.model.ElementInfo

// StickerView2 reads and builds the layer record (app.model.ElementInfo) under these names.

val ElementInfo.posX: Float get() = pOS_X
/**
 * Extension properties cannot hold state, so these only read; writes still go through the record's
 * own fields, as the builder below does.
 */
val ElementInfo.posY: Float get() = pOS_Y
val ElementInfo.width: Int get() = wIDTH
val ElementInfo.height: Int get() = hEIGHT
val ElementInfo.resId: String? get() = rES_ID
val ElementInfo.resUri: Uri? get() = rES_URI
val ElementInfo.bitmap: Bitmap? get() = bITMAP
val ElementInfo.stkrPath: String? get() = sTKR_PATH
val ElementInfo.rotation: Float get() = rOTATION
val ElementInfo.stcColor: Int get() = sTC_COLOR
val ElementInfo.yRotation: Float get() = y_ROTATION
val ElementInfo.stcOpacity: Int get() = sTC_OPACITY
val ElementInfo.colorType: String? get() = cOLORTYPE
val ElementInfo.stcHue: Int get() = sTC_HUE
val ElementInfo.fieldTwo: String? get() = fIELD_TWO
val ElementInfo.fieldOne: Int get() = fIELD_ONE
val ElementInfo.outerSize: Int get() = outersize
val ElementInfo.outerColor: Int get() = outercolor
val ElementInfo.xRotateProgress: Int get() = xRotateProg
val ElementInfo.yRotateProgress: Int get() = yRotateProg
val ElementInfo.zRotateProgress: Int get() = zRotateProg
val ElementInfo.scaleProgress: Int get() = scaleProg
val ElementInfo.shadowRadius: Int get() = shadowColor
val ElementInfo.type: String? get() = tYPE

/** A layer record from a single-image sticker's state; the values it is not given keep their defaults. */
fun ElementInfo(
    posX: Float, posY: Float, width: Int, height: Int, resId: String, resUri: Uri?, bitmap: Bitmap?,
    stkrPath: String, rotation: Float, stcColor: Int, yRotation: Float, stcOpacity: Int, colorType: String,
    stcHue: Int, fieldTwo: String, fieldOne: Int, outerSize: Int, outerColor: Int, lockUnlock: Int,
    xRotateProgress: Int, yRotateProgress: Int, zRotateProgress: Int, scaleProgress: Int, shadowRadius: Int,
    shadowProgress: Int, leftRightShadow: Float, topBottomShadow: Float
): ElementInfo {
    // A call with all 27 arguments resolves to this function; the bare ElementInfo() here can only
    // be the class's own constructor, so the function does not call itself.
    val info = ElementInfo()
    info.pOS_X = posX
    info.pOS_Y = posY
    info.wIDTH = width
    info.hEIGHT = height
    info.rES_ID = resId
    info.rES_URI = resUri
    info.bITMAP = bitmap
    info.sTKR_PATH = stkrPath
    info.rOTATION = rotation
    info.sTC_COLOR = stcColor
    info.y_ROTATION = yRotation
    info.sTC_OPACITY = stcOpacity
    info.cOLORTYPE = colorType
    info.sTC_HUE = stcHue
    info.fIELD_TWO = fieldTwo
    info.fIELD_ONE = fieldOne
    info.outersize = outerSize
    info.outercolor = outerColor
    // lockUnlock, shadowProgress and the two shadow offsets are set here but have no camelCase
    // getter in this file.
    info.lockUnlock = lockUnlock
    info.xRotateProg = xRotateProgress
    info.yRotateProg = yRotateProgress
    info.zRotateProg = zRotateProgress
    info.scaleProg = scaleProgress
    info.shadowColor = shadowRadius
    info.shadowProgress = shadowProgress
    info.leftRightShadow = leftRightShadow
    info.topBottomShadow = topBottomShadow
    return info
}
