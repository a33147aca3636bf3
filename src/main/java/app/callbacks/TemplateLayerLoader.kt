/*
 * Builds the layers of a logo template as a map from layer order to a TextInfo or c_2 entry. When
 * the activity's categoryId is 0, it reads the template's rows from the TEXT_INFO and
 * COMPONENT_INFO tables through DatabaseHelper. Otherwise it converts the template held in
 * activity.colorPanel, scaling positions with CreateLogoActivity.toPixelX and toPixelY and
 * building sticker image paths under a VividThumbnailMaker folder in the app's external DCIM
 * files. Text box sizes come from mainRel's measured size, so that view must already be laid out.
 */
package app.callbacks

import android.graphics.Color
import android.os.Environment
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import app.sticker2.TextInfo
import app.database.DatabaseHelper
import app.sticker2.c_2
import java.io.File

/**
 * Each call builds fresh lists and a fresh map; nothing is cached between calls.
 */
class TemplateLayerLoader(
    private val activity: CreateLogoActivity,
    private val templateId: Int
) : Function0<HashMap<Int, Any>> {
    override fun invoke(): HashMap<Int, Any> {
        val textInfoList = ArrayList<TextInfo>()
        val stickerInfoList = ArrayList<c_2>()
        val context = activity.applicationContext
        val db = DatabaseHelper(context)

        if (activity.categoryId == 0) {
            // Load from database
            val selectTextQuery = "SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID='$templateId'"
            val databaseText = db.readableDatabase
            // The query uses SELECT *, so the indexes read below follow the table's column order,
            // and adding or reordering TEXT_INFO columns shifts every field assignment.
            val cursor = databaseText.rawQuery(selectTextQuery, null)

            try {
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                do {
                    // Columns 0 to 43 map one-to-one onto TextInfo fields; column 17 goes into b,
                    // which later keys the result map.
                    val info = TextInfo().apply {
                        this.F = cursor.getInt(0)
                        this.a = cursor.getInt(1)
                        this.c = cursor.getString(2)
                        this.m = cursor.getString(3)
                        this.n = cursor.getInt(4)
                        this.E = cursor.getInt(5)
                        this.o = cursor.getInt(6)
                        this.p = cursor.getInt(7)
                        this.D = cursor.getString(8)
                        this.C = cursor.getInt(9)
                        this.B = cursor.getInt(10)
                        this.j = cursor.getFloat(11)
                        this.k = cursor.getFloat(12)
                        this.h = cursor.getFloat(13)
                        this.i = cursor.getFloat(14)
                        this.l = cursor.getFloat(15)
                        this.G = cursor.getString(16)
                        this.b = cursor.getInt(17)
                        this.y = cursor.getInt(18)
                        this.z = cursor.getInt(19)
                        this.A = cursor.getInt(20)
                        this.x = cursor.getFloat(21)
                        this.M = cursor.getInt(22)
                        this.N = cursor.getInt(23)
                        this.t = cursor.getInt(24)
                        this.u = cursor.getString(25)
                        this.v = cursor.getString(26)
                        this.w = cursor.getString(27)
                        this.d = cursor.getFloat(28)
                        this.Q = cursor.getFloat(29)
                        this.s = cursor.getInt(30)
                        this.I = cursor.getInt(31)
                        this.J = cursor.getInt(32)
                        this.e = cursor.getInt(33)
                        this.L = cursor.getInt(34)
                        this.K = cursor.getInt(35)
                        this.q = cursor.getFloat(36)
                        this.r = cursor.getFloat(37)
                        this.f = cursor.getInt(38)
                        this.R = cursor.getFloat(39)
                        this.S = cursor.getFloat(40)
                        this.V = cursor.getInt(41)
                        this.W = cursor.getInt(42)
                        this.T = cursor.getString(43)
                    }
                    textInfoList.add(info)
                } while (cursor.moveToNext())
            }
            } finally {
                // The finally block closes the cursor and database even when a getter throws, for
                // example on a column that doesn't exist.
                cursor?.close()
                databaseText.close()
            }

            // Fetch element data
            val elementQuery = "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID='$templateId' AND TYPE = 'STICKER'"
            val databaseElement = db.readableDatabase
            // Only rows whose TYPE is STICKER are read; column 10 goes into j, the key used for
            // these entries in the result map.
            val elementCursor = databaseElement.rawQuery(elementQuery, null)

            if (elementCursor != null && elementCursor.count > 0 && elementCursor.moveToFirst()) {
                do {
                    val element = c_2().apply {
                        this.A = elementCursor.getInt(0)
                        this.a = elementCursor.getInt(1)
                        this.b = elementCursor.getFloat(2)
                        this.c = elementCursor.getFloat(3)
                        this.d = elementCursor.getInt(4)
                        this.e = elementCursor.getInt(5)
                        this.f = elementCursor.getFloat(6)
                        this.g = elementCursor.getFloat(7)
                        this.h = elementCursor.getString(8)
                        this.i = elementCursor.getString(9)
                        this.j = elementCursor.getInt(10)
                        this.k = elementCursor.getInt(11)
                        this.l = elementCursor.getInt(12)
                        this.m = elementCursor.getInt(13)
                        this.n = elementCursor.getInt(14)
                        this.o = elementCursor.getInt(15)
                        this.p = elementCursor.getInt(16)
                        this.q = elementCursor.getString(17)
                        this.r = elementCursor.getString(18)
                        this.s = elementCursor.getInt(19)
                        this.u = elementCursor.getInt(20)
                        this.w = elementCursor.getString(21)
                        this.v = elementCursor.getString(22)
                        this.t = elementCursor.getString(23)
                        this.H = elementCursor.getString(24)
                        this.I = elementCursor.getFloat(25)
                        this.z = elementCursor.getInt(26)
                        this.G = elementCursor.getInt(27)
                        this.F = elementCursor.getInt(28)
                        this.B = elementCursor.getInt(29)
                        this.C = elementCursor.getInt(30)
                        this.D = elementCursor.getFloat(31)
                        this.E = elementCursor.getFloat(32)
                    }
                    stickerInfoList.add(element)
                } while (elementCursor.moveToNext())
            }
            elementCursor?.close()
            databaseElement.close()
        } else {
            // Build the layers from the template data held by the activity
            val rootDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val fDir = File(rootDirectory, "/VividThumbnailMaker")
            // mkdirs does nothing if the folder already exists; each sticker's image path below is
            // this folder's path joined with stImage.
            fDir.mkdirs()

            // With a null colorPanel, both lists stay empty and the method returns an empty map.
            activity.colorPanel?.let { panel ->
                for (sticker in panel.stickerInfo) {
                    // Width and height are truncated to Int, while x, y and rotation stay Float;
                    // an empty stRotation becomes 0f, and any other non-numeric text throws
                    // NumberFormatException.
                    val width = CreateLogoActivity.toPixelX(activity, sticker.stWidth.toFloat()).toInt()
                    val height = CreateLogoActivity.toPixelY(activity, sticker.stHeight.toFloat()).toInt()
                    val elementInfo = c_2(
                        activity.positionId,
                        CreateLogoActivity.toPixelX(activity, sticker.stXPos.toFloat()),
                        CreateLogoActivity.toPixelY(activity, sticker.stYPos.toFloat()),
                        width,
                        height,
                        if (sticker.stRotation != "") sticker.stRotation.toFloat() else 0f,
                        0.0f,
                        "",
                        "STICKER",
                        sticker.stOrder.toInt(),
                        0,
                        255,
                        0,
                        0,
                        0,
                        0,
                        fDir.path + "/" + sticker.stImage,
                        "colored",
                        0,
                        0,
                        sticker.stField2,
                        "",
                        "",
                        null,
                        null,
                        0
                    )
                    stickerInfoList.add(elementInfo)
                }

                for (textInfo in panel.textInfo) {
                    // txtWidth and txtHeight are treated as percentages of mainRel's size, for
                    // example 50 on a 1080-pixel-wide view gives 540f, and the Int step drops any
                    // fraction. Color.parseColor throws IllegalArgumentException for a colour
                    // string it can't parse.
                    val typefaceInfo = TextInfo(
                        activity.positionId,
                        textInfo.txtOrder.toInt(),
                        textInfo.text,
                        textInfo.txtSize,
                        textInfo.txtCaps,
                        0,
                        textInfo.txtAlpha.toInt(),
                        CreateLogoActivity.toPixelX(activity, textInfo.txtXPos.toFloat()),
                        CreateLogoActivity.toPixelY(activity, textInfo.txtYPos.toFloat()),
                        ((textInfo.txtWidth.toFloat() - 0f) * activity.binding.mainRel.width / 100f).toInt().toFloat(),
                        ((textInfo.txtHeight.toFloat() - 0f) * activity.binding.mainRel.height / 100f).toInt().toFloat(),
                        textInfo.txtRotation.toFloat(),
                        textInfo.fontFamily,
                        Color.parseColor(textInfo.txtColor),
                        -16777216,
                        0,
                        1.0f,
                        0.0f,
                        textInfo.txtAlign,
                        0,
                        " ",
                        " ",
                        " "
                    )
                    textInfoList.add(typefaceInfo)
                }
            }
        }

        // Map the TextInfo and sticker entries by their order
        val model = HashMap<Int, Any>()
        // Text entries are keyed by b and stickers by j. When two entries share an order, the one
        // added last wins, so a sticker replaces a text at the same order. HashMap keeps no key
        // order, so callers must sort the keys to get layer order.
        for (info in textInfoList) {
            model[info.b] = info
        }
        for (element in stickerInfoList) {
            model[element.j] = element
        }
        return model
    }
}
