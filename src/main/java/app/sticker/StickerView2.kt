/*
 * Implements a RelativeLayout sticker whose inner ImageView main_iv shows a bitmap, a drawable
 * resource or a URI, with tint, hue, opacity, scale, 3D rotation, drop shadow and outline effects.
 * The source bitmap is kept in mainImageBitmap and is not drawn over; applyShadow and
 * createOutlineBitmap each build a new bitmap from it that is only pushed into main_iv, so the
 * effects replace each other rather than stacking. Editor state lives in plain fields, leaves as
 * an ElementInfo through getComponentInfo or getComponentInfoUR, and comes back through
 * setComponentInfo, which rebuilds the views from those fields. Touch handling is handed to a
 * StickerTouchListener installed by setStickerLock.
 */
package app.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout

import com.app.renlaria.thumbnailmaker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.model.ElementInfo

import app.util2.BitmapUtils

import app.utils.MiscUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class StickerView2 : RelativeLayout, StickerTouchListener.StickerCallback {
    /**
     * Taken from the View's context at construction; it is used for Glide, resource lookup, bitmap
     * loading and the files directory.
     */
    private var mContext: Context? = context
    private var mainImageBitmap: Bitmap? = null

    private var mainImageUri: Uri? = null
    private var color = 0
    private var stickerType = 0
    private var alphaProg = 100
    /**
     * Rotation sliders are stored centred: setComponentInfo applies 45 - xRotateProg, 45 -
     * yRotateProg and 180 - zRotateProg degrees, so these defaults mean no rotation.
     */
    private var xRotateProg = 45
    private var yRotateProg = 45
    private var zRotateProg = 180
    /**
     * Scale slider in tenths; the default 10 gives a scale of 1.0 in setScaleViewProg.
     */
    private var scaleViewProg = 10

    // colour of the drop shadow
    private var blurRadius = 20
    /**
     * Blur radius passed to applyShadow as shadowProg; setStrPath draws the shadow only when this
     * is above zero.
     */
    var stickerShadowProg = 0
    private var rotation = 0f
    private var yRotation = 45f
    /**
     * Outline colour and thickness in pixels; a non-zero outersize makes setStrPath draw the
     * outline instead of the shadow.
     */
    var outercolor = 0
        private set
    var outersize = 0
        private set
    private var hueProg = 100
    /**
     * Set true after the first image or border change; until then, unless fromAddText is set, the
     * zoom animations are skipped, so a new sticker appears without animating.
     */
    private var firstAnimation = false
    private var strPath: String? = null
    var colorType: String? = null
        private set
    private var bgPath: String? = null
    private var fromAddText = false
    /**
     * Optional "marginX,marginY" text that setComponentInfo turns into layout margins.
     */
    private var offsetText: String? = null
    private var stickerLock = false
    /**
     * Shadow offsets in pixels; applyShadow shifts the shadow copy by these and shrinks the image
     * by the same amounts so that both fit the bitmap.
     */
    var leftRightShadow = 0f
    var topBottomShadow = 0f

    /**
     * Each offset setter re-renders the shadow at once from the source bitmap, which also replaces
     * any outline being shown.
     */
    fun setTopToBottomShadow(value: Float) {
        topBottomShadow = value
        refreshShadow()
    }

    fun setLeftRightShadows(value: Float) {
        leftRightShadow = value
        refreshShadow()
    }

    /**
     * Does nothing while no source bitmap is loaded, and the output keeps the source's size.
     * Exceptions, including main_iv being null, are printed and ignored.
     */
    fun refreshShadow() {
        try {
            val bmp = mainImageBitmap
            if (bmp != null) {
                main_iv!!.setImageBitmap(
                    applyShadow(
                        bmp,
                        bmp.height,
                        bmp.width,
                        blurRadius,
                        stickerShadowProg,
                        leftRightShadow,
                        topBottomShadow
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a wid by height ARGB bitmap with the source scaled into it and a blurred, coloured
     * silhouette offset behind it. Despite the names, the blurRadius argument is used as the
     * shadow colour and shadowProg as the blur radius. The result is a new bitmap, and src is only
     * read.
     */
    open fun applyShadow(
        src: Bitmap,
        height: Int,
        wid: Int,
        blurRadius: Int,
        shadowProg: Int,
        leftRightShadow: Float,
        topBottomShadow: Float
    ): Bitmap {
        try {
            val alpha = Bitmap.createBitmap(wid, height, Bitmap.Config.ALPHA_8)
            val scaleToFit = Matrix()
            val srcRect = RectF(0f, 0f, src.width.toFloat(), src.height.toFloat())
            // The image is fitted into the area left after reserving the offsets. Example: a
            // 200x100 source with offsets 10,10 maps into 190x90; CENTER picks scale min(0.95,
            // 0.9) = 0.9, which gives 180x90 placed 5 px from the left.
            val dstRect = RectF(0f, 0f, wid - leftRightShadow, height - topBottomShadow)
            scaleToFit.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)
            val dropShadow = Matrix(scaleToFit)
            // The shadow uses the same mapping shifted by the offsets, so in the example it starts
            // at 15,10.
            dropShadow.postTranslate(leftRightShadow, topBottomShadow)
            val tmpCanvas = Canvas(alpha)
            val tmpPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            tmpCanvas.drawBitmap(src, scaleToFit, tmpPaint)
            // SRC_OUT keeps the shifted silhouette only where the unshifted image left no alpha,
            // so the mask holds just the part of the shadow that shows beside the image.
            tmpPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            tmpCanvas.drawBitmap(src, dropShadow, tmpPaint)
            val blurF = BlurMaskFilter(shadowProg.toFloat(), BlurMaskFilter.Blur.NORMAL)
            tmpPaint.reset()
            tmpPaint.setAntiAlias(true)
            tmpPaint.setColor(blurRadius)
            // Drawing an ALPHA_8 bitmap paints its mask in the paint colour; a fully transparent
            // colour is given alpha 0xFF here, keeping its RGB, so the shadow stays visible.
            if (Color.alpha(blurRadius) == 0) tmpPaint.alpha = 0xFF
            tmpPaint.maskFilter = blurF
            tmpPaint.isFilterBitmap = true
            val dest = Bitmap.createBitmap(wid, height, Bitmap.Config.ARGB_8888)
            val dropShadowCanvas = Canvas(dest)
            dropShadowCanvas.drawBitmap(alpha, 0f, 0f, tmpPaint)
            // The image is drawn last with the unshifted mapping, so it sits on top of its shadow.
            dropShadowCanvas.drawBitmap(src, scaleToFit, null)
            alpha.recycle()
            return dest
        } catch (ex: IllegalArgumentException) {
            ex.stackTrace
        }
        return src
    }

    /**
     * Inner image view that every effect renders into; most methods dereference it with !!, so it
     * must be assigned before they are called.
     */
    var main_iv: ImageView? = null

    /**
     * Corner handles and rotate icon shown or hidden by setBorderVisibility.
     */
    private val tl: ImageView? = null

    private val tr: ImageView? = null

    private val bl: ImageView? = null

    private val br: ImageView? = null

    private val rotateIcon: ImageView? = null

    // shown for stickers, hidden for shapes
    private val editIcon: ImageView? = null

    /**
     * Saved layout size from setComponentInfo; inside this class these private fields hide View's
     * width and height getters.
     */
    private var width = 0
    private var height = 0

    var mainWidth = 0f
    var mainHeight = 0f
    var tAngle = 0.0
    var vAngle = 0.0
    var screenHeight = 0
    var screenWidth = 0
    var margl = 0
    var margt = 0

    private var borderVisible = false
    var scale: Animation? = null
    var zoomInScale: Animation? = null
    var zoomOutScale: Animation? = null

    var cX = 0f
    var cY = 0f

    protected constructor() : super(null)

    /**
     * Locking installs a multi-touch StickerTouchListener that reports back to this view;
     * unlocking removes the listener. setComponentInfo calls this with true for every lockUnlock
     * value other than 1.
     */
    fun setStickerLock(lock: Boolean) {
        if (lock) {
            var sticLock = StickerTouchListener()
            sticLock.multiTouchEnabled = true
            sticLock.operationListener = this
            this.setOnTouchListener(sticLock)
            this.stickerLock = true
        } else {
            this.setOnTouchListener(null)
            this.stickerLock = false
        }

    }

    fun getAlphaProg(): Int {
        return alphaProg
    }

    /**
     * The field is updated only if the call succeeds; any exception, such as main_iv being unset,
     * is swallowed and the old value is kept.
     */
    fun setAlphaProg(alphaProg: Int) {
        try {
            main_iv!!.setAlpha(alphaProg)
            this.alphaProg = alphaProg
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Clears the shadow offsets, then builds the outline on Dispatchers.IO and sets it on main_iv
     * on the main thread. The coroutine reads mainImageBitmap and outercolor when it runs, not
     * when this is called.
     */
    fun setStickerOutLine(outerSize: Int) {
        this.outersize = outerSize
        this.leftRightShadow = 0f
        this.topBottomShadow = 0f
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val b = createOutlineBitmap(mainImageBitmap, 1.0f, outersize.toFloat(), outercolor)
                withContext(Dispatchers.Main) {
                    main_iv!!.setImageBitmap(b)
                }
            }
        }
    }

    /**
     * Unlike setStickerOutLine, this renders on the calling thread, and only when an outline size
     * is already set; otherwise the colour is just stored for later.
     */
    fun setStickerOutlineColor(outerColor: Int) {
        this.outercolor = outerColor
        Log.e("outercolor", "=========")
        if (outersize != 0) {
            val b: Bitmap =
                createOutlineBitmap(mainImageBitmap, 1.0f, outersize.toFloat(), outercolor)
            main_iv!!.setImageBitmap(b)
        }
    }

    /**
     * Returns a new bitmap larger than src by radius on every side (times scale), holding a solid
     * coloured border that follows the source's alpha shape, with src drawn centred on top. It
     * dilates the alpha mask with a square window in two separable passes and then colours the
     * mask. src must be non-null.
     */
    fun createOutlineBitmap(
        src: Bitmap?,
        scale: Float,
        radius: Float,
        color: Int
    ): Bitmap {
        val originalWidth = src!!.width.toFloat()
        val originalHeight = src.height.toFloat()
        // Example with scale 1: a 100x80 source and radius 5 give a 110x90 bitmap, and the alpha
        // mask is drawn 5 px in from the top-left corner.
        val bitmap = Bitmap.createBitmap(
            ((originalWidth + 2 * radius) * scale).toInt(),
            ((originalHeight + 2 * radius) * scale).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val extractedAlpha = src.extractAlpha()
        val canvas = Canvas(bitmap)
        canvas.save()
        val paint = Paint()
        paint.isDither = true
        paint.isAntiAlias = true
        canvas.translate(radius * scale, radius * scale)
        canvas.drawBitmap(
            extractedAlpha,
            Rect(0, 0, extractedAlpha.width, extractedAlpha.height),
            Rect(0, 0, src.width, src.height),
            paint
        )

        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        Log.e("srcWidth", "===$srcWidth")
        Log.e("srcHeight", "===$srcHeight")
        val pixels = IntArray(srcWidth * srcHeight)
        bitmap.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)
        // Window half-width in pixels, at least 1; radius 5 gives 5, so each output pixel takes
        // the maximum over an 11 by 11 square around it.
        val size = Math.max(1.0f, Math.min(scale, scale) * radius).toInt()
        // grow the alpha mask vertically
        for (y in 0 until srcHeight) {
            for (x in 0 until srcWidth) {
                val index = y * srcWidth + x
                val r = Color.alpha(pixels.get(index))
                var cy = Math.max(y - size, 0)
                val ey = Math.min(y + size, srcHeight - 1)
                var a = r
                if (cy <= ey) {
                    while (true) {
                        val v = Color.alpha(pixels.get(cy * srcWidth + x))
                        a = Math.max(a, v)
                        // Stops early once full opacity is found, since the maximum cannot go past
                        // 0xff.
                        if (a == 0xff || cy == ey) {
                            break
                        }
                        cy++
                    }
                }
                // Each pixel keeps its original alpha in the alpha channel and stores the column
                // maximum in red. Because alpha is kept, later rows still read the undilated mask
                // even though the array is updated in place.
                pixels[index] = Color.argb(r, a, 0xff, 0xff)
            }
        }
        // grow the result horizontally
        for (y in 0 until srcHeight) {
            for (x in 0 until srcWidth) {
                val index = y * srcWidth + x
                val r = Color.red(pixels.get(index))
                var cx = Math.max(x - size, 0)
                val ex = Math.min(x + size, srcWidth - 1)
                var a = r
                if (cx <= ex) {
                    while (true) {
                        val v = Color.red(pixels.get(y * srcWidth + cx))
                        a = Math.max(a, v)
                        if (a == 0xff || cx == ex) {
                            break
                        }
                        cx++
                    }
                }
                // This pass reads the column maxima from red and writes the row maximum of those
                // into green, keeping red intact for the same in-place reason; green now holds the
                // maximum over the whole square.
                pixels[index] = Color.argb(0xff, r, a, 0xff)
            }
        }
        // draw with color
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        for (y in 0 until srcHeight) {
            for (x in 0 until srcWidth) {
                val index = y * srcWidth + x
                // The dilated mask becomes the alpha of every pixel, painted in the requested
                // colour; the colour's own alpha is not used.
                val a = Color.green(pixels.get(index))
                pixels[index] = Color.argb(a, r, g, b)
            }
        }
        bitmap.setPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight)

        val cns = Canvas(bitmap)
        // With scale 1 and an integer radius, the offset equals the radius, for example (110 -
        // 100) / 2 = 5, so src lines up with the mask drawn earlier.
        val deltaX = (bitmap.width - src.width) / 2
        val deltaY = (bitmap.height - src.height) / 2
        cns.drawBitmap(src, deltaX.toFloat(), deltaY.toFloat(), null)
        extractedAlpha.recycle()
        return bitmap
    }

    fun setFromAddText(fromAddText: Boolean) {
        this.fromAddText = fromAddText
    }

    fun getHueProg(): Int {
        return hueProg
    }

    /**
     * 0 and 100 are special-cased to a solid white or black tint; other values go through
     * MiscUtils.hueRotateFilter. ImageView.setColorFilter(int) tints with SRC_ATOP, so the colour
     * fills the image's opaque area.
     */
    fun setHueProg(progress: Int) {
        hueProg = progress
        if (progress == 0) {
            main_iv!!.setColorFilter(Color.WHITE)
        } else if (progress == 100) {
            main_iv!!.setColorFilter(Color.BLACK)
        } else {
            main_iv!!.setColorFilter(MiscUtils.hueRotateFilter(progress))
        }
    }

    fun getColor(): Int {
        return color
    }

    /**
     * 0 removes the tint instead of applying a transparent one; failures are swallowed and leave
     * the stored colour unchanged.
     */
    fun setColor(color: Int) {
        try {
            if (color == 0) {
                main_iv!!.clearColorFilter()
            } else {
                main_iv!!.setColorFilter(color)
            }
            this.color = color
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Loads a drawable resource picked by its name, with no_image as both placeholder and error
     * image. The zoom-out animation plays on every call except the first unless fromAddText is
     * set; setStrPath and setBorderVisibility share the same firstAnimation flag.
     */
    fun setBgDrawable(block: String?) {
        Glide.with(mContext!!)
            .load(resources.getIdentifier(block, "drawable", mContext!!.packageName))
            .apply(
                (RequestOptions().placeholder(R.drawable.no_image) as RequestOptions)
                    .error(R.drawable.no_image)
            )
            .into(main_iv!!)
        bgPath = block
        if (firstAnimation || fromAddText) {
            main_iv!!.startAnimation(zoomOutScale)
        }
        firstAnimation = true
    }

    /**
     * Decodes the image at stkrPath as the new source, passing the larger screen dimension to
     * BitmapUtils, then re-applies one effect: the outline if outersize is non-zero, otherwise the
     * shadow if stickerShadowProg is above zero. strPath is stored even when decoding throws
     * IOException.
     */
    fun setStrPath(stkrPath: String) {
        try {
            mainImageBitmap = BitmapUtils.loadBitmapFromUri(
                Uri.parse(stkrPath),
                mContext!!,
                if (screenWidth > screenHeight) {
                    screenWidth
                } else {
                    screenHeight
                }
            )
            main_iv!!.setImageBitmap(mainImageBitmap)
            if (mainImageBitmap != null) {
                // This branch runs unless both offsets are negative; the else branch covers that
                // case, clearing outersize and drawing only the shadow.
                if (leftRightShadow >= 0f || topBottomShadow >= 0f) {
                    if (outersize != 0) {
                        setStickerOutLine(outersize)
                    } else {
                        if (stickerShadowProg > 0) {
                            try {
                                refreshShadow()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } else {
                    if (stickerShadowProg > 0) {
                        outersize = 0
                        try {
                            refreshShadow()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        strPath = stkrPath
        if (firstAnimation || fromAddText) {
            main_iv!!.startAnimation(zoomOutScale)
        }
        firstAnimation = true
    }

    fun getBorderVisibility(): Boolean {
        return borderVisible
    }

    /**
     * Hiding always clears the handles and the background; showing acts only when the top-left
     * handle is not already visible, so repeated calls do not replay the scale animation.
     */
    fun setBorderVisibility(visibility: Boolean) {
        borderVisible = visibility
        if (!visibility) {
            tl!!.visibility = View.GONE
            tr!!.visibility = View.GONE
            bl!!.visibility = View.GONE
            br!!.visibility = View.GONE
            rotateIcon!!.visibility = View.GONE
            this.setBackgroundResource(0)
        } else {
            if (tl!!.visibility != View.VISIBLE) {
                tl.visibility = View.VISIBLE
                tr!!.visibility = View.VISIBLE
                bl!!.visibility = View.VISIBLE
                br!!.visibility = View.VISIBLE
                rotateIcon!!.visibility = View.VISIBLE
                setBackgroundResource(R.drawable.sticker_gray1)
                if (firstAnimation || fromAddText) {
                    main_iv!!.startAnimation(scale)
                }
                firstAnimation = true
            }
        }
    }

    /**
     * Stores the flag without touching the handles, unlike setBorderVisibility.
     */
    fun setBorderVisible(visible: Boolean) {
        borderVisible = visible
    }

    fun setFisrtAnimation(firstAnimation: Boolean) {
        this.firstAnimation = firstAnimation
    }

    /**
     * Progress is in tenths, so 10 gives 1.0 and 15 gives 1.5; it is applied to main_iv only, so
     * the frame and handles keep their size.
     */
    fun setScaleViewProg(progress: Int) {
        scaleViewProg = progress
        val value = scaleViewProg / 10f
        main_iv!!.scaleX = value
        main_iv!!.scaleY = value
    }

    fun getMainImageBitmap(): Bitmap? {
        return mainImageBitmap
    }

    /**
     * Replaces only what main_iv shows; mainImageBitmap is unchanged, so refreshShadow, the
     * outline methods and getComponentInfo keep using the earlier source.
     */
    fun setMainImageBitmap(bitmap: Bitmap?) {
        main_iv!!.setImageBitmap(bitmap)
    }

    fun getMainImageUri(): Uri? {
        return mainImageUri
    }

    /**
     * Sets main_iv straight from the URI; mainImageBitmap is not updated.
     */
    fun setMainImageUri(uri: Uri?) {
        mainImageUri = uri
        main_iv!!.setImageURI(mainImageUri)
    }

    fun getxRotateProg(): Int {
        return xRotateProg
    }

    fun getyRotateProg(): Int {
        return yRotateProg
    }

    fun getzRotateProg(): Int {
        return zRotateProg
    }

    fun getyRotation(): Float {
        return yRotation
    }

    /**
     * Snapshot without any file I/O: the bitmap is left null and the colour and hue fields are
     * written as 0, while the other fields match getComponentInfo.
     */
    public fun getComponentInfoUR(): ElementInfo {
        return ElementInfo(
            posX = x, posY = y,
            width = getLayoutParams().width, height = getLayoutParams().height,

            resId = bgPath ?: "", resUri = mainImageUri,
            bitmap = null,
            stkrPath = strPath ?: "",

            rotation = getRotation(),
            stcColor = 0,
            yRotation = main_iv!!.rotationY,
            stcOpacity = alphaProg,


            colorType = colorType ?: "", stcHue = 0,
            fieldTwo = offsetText ?: "",

            fieldOne = stickerType,
            outerSize = outersize,

            outerColor = outercolor,

            lockUnlock = 0,

            xRotateProgress = xRotateProg,

            yRotateProgress = yRotateProg,
            zRotateProgress = zRotateProg,

            scaleProgress = scaleViewProg,
            shadowRadius = blurRadius,
            shadowProgress = stickerShadowProg,
            leftRightShadow = leftRightShadow,
            topBottomShadow = topBottomShadow
        )
    }

    /**
     * Before building the snapshot, the current source bitmap is written as a full-quality PNG
     * under a stickers folder in filesDir with a timestamped name, and strPath is pointed at it so
     * that setComponentInfo can reload it; a write failure sets strPath to empty. The saved image
     * is the source itself, without shadow or outline.
     */
    fun getComponentInfo(): ElementInfo {
        if (mainImageBitmap != null) {
            var path = ""
            val stickerDir = File(mContext!!.filesDir, ".Post Maker Stickers/category1")
            stickerDir.mkdirs()
            val fileName = "raw1-" + System.currentTimeMillis() + ".png"
            val file = File(stickerDir, fileName)
            path = file.absolutePath
            // Removes any file that already has the same timestamped name before writing.
            if (file.exists()) file.delete()
            try {
                val out = FileOutputStream(file)
                mainImageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
            } catch (ex: Exception) {
                path = ""
                ex.printStackTrace()
            }
            strPath = path
        }
        return ElementInfo(
            posX = x, posY = y,
            width = getLayoutParams().width, height = getLayoutParams().height,

            resId = bgPath ?: "", resUri = mainImageUri,
            bitmap = mainImageBitmap,
            stkrPath = strPath ?: "",

            rotation = getRotation(),
            stcColor = color,
            yRotation = main_iv!!.rotationY,
            stcOpacity = alphaProg,


            colorType = colorType ?: "", stcHue = hueProg,
            fieldTwo = offsetText ?: "",

            fieldOne = stickerType,
            outerSize = outersize,

            outerColor = outercolor,

            lockUnlock = 0,

            xRotateProgress = xRotateProg,

            yRotateProgress = yRotateProg,
            zRotateProgress = zRotateProg,

            scaleProgress = scaleViewProg,
            shadowRadius = blurRadius,
            shadowProgress = stickerShadowProg,
            leftRightShadow = leftRightShadow,
            topBottomShadow = topBottomShadow
        )
    }

    /**
     * Restores every stored field first and then applies them to the views, since setStrPath,
     * setColor and the other setters read those fields while rendering.
     */
    fun setComponentInfo(componentInfo: ElementInfo) {
        width = componentInfo.width
        height = componentInfo.height
        bgPath = componentInfo.resId
        mainImageUri = componentInfo.resUri
        mainImageBitmap = componentInfo.bitmap
        rotation = componentInfo.rotation
        color = componentInfo.stcColor
        yRotation = componentInfo.yRotation
        alphaProg = componentInfo.stcOpacity
        strPath = componentInfo.stkrPath
        colorType = componentInfo.colorType
        hueProg = componentInfo.stcHue
        offsetText = componentInfo.fieldTwo
        stickerType = componentInfo.fieldOne
        outersize = componentInfo.outerSize
        outercolor = componentInfo.outerColor
        // A lockUnlock of 1 removes the touch listener; any other value, including the 0 written
        // by both getters, installs it.
        stickerLock = (componentInfo.lockUnlock != 1)
        setStickerLock(stickerLock)
        xRotateProg = componentInfo.xRotateProgress
        yRotateProg = componentInfo.yRotateProgress
        zRotateProg = componentInfo.zRotateProgress
        scaleViewProg = componentInfo.scaleProgress
        blurRadius = componentInfo.shadowRadius
        stickerShadowProg = componentInfo.shadowProgress
        leftRightShadow = componentInfo.leftRightShadow
        topBottomShadow = componentInfo.topBottomShadow

        // Example: xRotateProg 60 gives 45 - 60 = -15 degrees around X.
        main_iv!!.setRotationX((45 - xRotateProg).toFloat())
        main_iv!!.setRotationY((45 - yRotateProg).toFloat())
        main_iv!!.setRotation((180 - zRotateProg).toFloat())
        this.visibility = VISIBLE
        main_iv!!.visibility = VISIBLE
        main_iv!!.requestLayout()
        main_iv!!.postInvalidate()
        requestLayout()
        postInvalidate()
        // Image source priority: a saved file path wins, then a drawable name, then the bitmap
        // carried in the ElementInfo.
        if (strPath != "") {
            setStrPath(strPath!!)
        } else {
            if (bgPath == "") {
                main_iv!!.setImageBitmap(mainImageBitmap)
            } else {
                setBgDrawable(bgPath)
            }
        }
        // Only colorType "white" restores a flat tint; any other value restores the hue setting.
        if (colorType == "white") {
            setColor(color)
        } else {
            setHueProg(hueProg)
        }
        setRotation(rotation)
        setAlphaProg(alphaProg)
        // A non-empty offsetText "mx,my" is applied as layout margins and subtracted from the
        // stored position: posX 300 with marginX 40 gives leftMargin 40 and x 260. With fewer than
        // two values, the plain position is used.
        if (offsetText == "") {
            getLayoutParams().width = width
            getLayoutParams().height = height
            x = componentInfo.posX
            y = componentInfo.posY
        } else {
            try {
                val offsets: Array<String> =
                    offsetText!!.split(",").toTypedArray()
                val marginX = Integer.parseInt(offsets[0])
                val marginY = Integer.parseInt(offsets[1])
                (getLayoutParams() as LayoutParams).leftMargin = marginX
                (getLayoutParams() as LayoutParams).topMargin = marginY
                getLayoutParams().width = width
                getLayoutParams().height = height
                x = componentInfo.posX + (marginX * -1)
                y = componentInfo.posY + (marginY * -1)
            } catch (ex: ArrayIndexOutOfBoundsException) {
                getLayoutParams().width = width
                getLayoutParams().height = height
                x = componentInfo.posX
                y = componentInfo.posY
                ex.printStackTrace()
            }
        }
        if (componentInfo.type === "SHAPE") {
            editIcon!!.visibility = GONE
        }
        if (componentInfo.type === "STICKER") {
            editIcon!!.visibility = VISIBLE
        }
        // Applied last, so the stored yRotation overrides the Y rotation set from yRotateProg
        // above.
        main_iv!!.rotationY = yRotation
    }

    fun setMultiTouchEnabled(enabled: Boolean) {
    }

    fun setUndoRedo(undoRedo: Boolean) {
    }

    /**
     * The touch callbacks do nothing in this class; because overrides in an open class stay open,
     * a subclass can give them behaviour.
     */
    override fun onDoubleTap(view: View) {
    }

    override fun onTouchUp(view: View, event: MotionEvent) {}
    override fun onTouchDown(view: View, event: MotionEvent) {
    }

    override fun onTouchMove(view: View, event: MotionEvent) {}
    override fun onFlip(view: View) {}
    override fun onDelete(view: View) {}
    override fun onTap(view: View) {
    }

    override fun onLongPress(view: View) {
    }

    var basex = 0
    var basey = 0
    var baseh = 0
    var basew = 0
    var angle = 0.0
    var dAngle = 0.0
}
