/*
 * Handles the result of a Glide bitmap load for the background editor: it closes the activity's
 * progress dialog, saves the bitmap as a PNG inside outputFile and launches uCrop on it at the
 * activity's aspect ratio. Every path, whether success or failure, dismisses selectionState.dialog
 * if it is showing. Both callbacks return false, so Glide still passes the result or error on to
 * its target. outputFile is used as a directory, and ratioExtra must hold an "x:y" string.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.GlideException
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.BackgroundForEditActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class CropImageLoadListener(
    private val activity: BackgroundForEditActivity,
    private val outputFile: File
) : RequestListener<Bitmap> {

    /**
     * A failed load only closes the dialog; no message is shown and no crop starts.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        val dialog = activity.selectionState.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // If resource is null, compress is skipped, but the output file is still created by the
        // stream below.
        val bitmap = resource as Bitmap?
        try {
            val dialog = activity.selectionState.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            // The fixed name means each load replaces the previous localFileName.png inside
            // outputFile.
            val file = File(outputFile, "localFileName.png")
            val fOut = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()

            try {
                val picUri = Uri.fromFile(file)
                val fileName = "SampleCropImage" + System.currentTimeMillis() + ".png"
                val destinationUri = Uri.fromFile(File(activity.filesDir, fileName))
                // For example, "9:16" becomes aspect floats 9f and 16f; a null ratioExtra throws
                // here and is handled by the NullPointerException catch.
                val ratio = activity.ratioExtra!!.split(":")
                val w1 = ratio[0].toInt()
                val h1 = ratio[1].toInt()
                // Only the toolbar colour is set here, so uCrop chooses the output format and
                // free-style setting itself.
                val options = Bundle().apply {
                    putInt(
                        UCrop.Options.EXTRA_TOOL_BAR_COLOR,
                        ContextCompat.getColor(activity, R.color.colorPrimary)
                    )
                }

                val intent = Intent().apply {
                    val bundle = Bundle().apply {
                        putParcelable(UCrop.EXTRA_INPUT_URI, picUri)
                        putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                        putAll(options)
                        putFloat(UCrop.EXTRA_ASPECT_RATIO_X, w1.toFloat())
                        putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, h1.toFloat())
                    }
                    setClass(activity, UCropActivity::class.java)
                    putExtras(bundle)
                }
                activity.permissionSettingsLauncher.launch(intent, null)
            } catch (exception: NullPointerException) {
                // Reached when ratioExtra is null or another null surfaces while building the
                // intent; the dialog is closed again in case it is still showing.
                val progressDialog = activity.selectionState.dialog
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                exception.printStackTrace()
            }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException comes from opening the stream, for example when outputFile
            // does not exist as a directory.
            val dialog = activity.selectionState.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            e.printStackTrace()
        } catch (e: IOException) {
            val dialog = activity.selectionState.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            e.printStackTrace()
        }
        return false
    }
}
