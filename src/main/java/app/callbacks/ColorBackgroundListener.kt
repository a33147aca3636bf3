/*
 * Turns a colour picked in a ColorPickerDialog into a solid square image, saves it in the
 * activity's private files and opens uCrop on it so it can be cropped to the activity's aspect
 * ratio. onColorSelected does all of this in order: it fills a bitmap, writes it to a fixed temp
 * file under bg, builds a uCrop intent with a new timestamped output file and starts it through
 * the activity's permissionSettingsLauncher. Before a colour is chosen, the activity's ratioExtra
 * must already hold an "x:y" string.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import androidx.core.content.ContextCompat
import colorpicker.ColorPickerDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds only the activity, so each pick writes to the same bg/tempColor.png and replaces the image
 * from the previous pick.
 */
class ColorBackgroundListener(
    private val activity: BackgroundForEditActivity
) : ColorPickerDialog.ColorPickListener {

    override fun onColorSelected(dialog: ColorPickerDialog, color: Int) {
        val colorIndex = BackgroundForEditActivity.initialIndex
        val w = 720
        val h = 720
        // The bitmap is 720 by 720 ARGB_8888, and eraseColor sets every pixel to the picked
        // colour, alpha included.
        val colorBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        colorBitmap.eraseColor(color)

        // This block only resolves the path and creates the bg folder; the file itself is created
        // when the stream opens below. If anything here throws, the callback returns without
        // writing or cropping.
        val file: File = try {
            val tempDir = File(activity.filesDir, "/bg/")
            val tempFile = File(tempDir, "tempColor.png")
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            tempFile
        } catch (exception: Exception) {
            exception.printStackTrace()
            return
        }

        var out: FileOutputStream? = null
        try {
            // bitmap save as file
            val uri: Uri? = try {
                out = FileOutputStream(file)
                colorBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
                Uri.fromFile(file)
            } catch (e: IOException) {
                e.printStackTrace()
                if (out != null) {
                    try {
                        out.close()
                    } catch (e2: IOException) {
                        e2.printStackTrace()
                    }
                }
                // When the write fails, the user gets a toast and uri stays null, so the crop step
                // below is skipped.
                Toast.makeText(activity, "Could not create the colour image", Toast.LENGTH_SHORT).show()
                null
            }

            // crop image
            if (uri != null) {
                // The millisecond timestamp gives each crop its own destination file, so repeated
                // picks don't overwrite earlier results.
                val fileName = "SampleCropImage" + System.currentTimeMillis() + ".png"
                val destinationUri = Uri.fromFile(File(activity.filesDir, fileName))
                // ratioExtra is split on the colon into two integers, for example "16:9" gives w1
                // 16 and h1 9, sent to uCrop as 16f and 9f. A null value or bad number throws, and
                // the outer catch only logs it.
                val ratio = activity.ratioExtra!!.split(":")
                val w1 = ratio[0].toInt()
                val h1 = ratio[1].toInt()
                val options = Bundle().apply {
                    putString(
                        UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME,
                        Bitmap.CompressFormat.PNG.name
                    )
                    putInt(
                        UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(activity, R.color.colorPrimary)
                    )
                    // With free-style crop off, the crop frame stays locked to the w1:h1 ratio.
                    putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false)
                }

                val intent = Intent().apply {
                    val bundle = Bundle().apply {
                        putParcelable(UCrop.EXTRA_INPUT_URI, uri)
                        putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                        putAll(options)
                        putFloat(UCrop.EXTRA_ASPECT_RATIO_X, w1.toFloat())
                        putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, h1.toFloat())
                    }
                    setClass(activity, UCropActivity::class.java)
                    putExtras(bundle)
                }
                // The cropped result is delivered to whatever callback the activity registered
                // with permissionSettingsLauncher.
                activity.permissionSettingsLauncher.launch(intent, null)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onColorPickerClosed(dialog: ColorPickerDialog) {}
}
