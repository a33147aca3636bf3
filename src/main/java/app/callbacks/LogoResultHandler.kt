/*
 * Handles results for CreateLogoActivity's launchers, with the branch chosen by resultKind. Kind 0
 * swaps the selected DrawableSticker's image for the file named in the returned "path" extra. Kind
 * 1 receives a picked Uri instead of an ActivityResult and starts a crop screen on it. That is
 * CropActivity through fontPickerLauncher when pickerOpen is set; otherwise it is UCropActivity
 * through fileLauncher, writing a PNG into filesDir. Any other kind hands the returned Intent to
 * handleActivityResult, so kind 1 starts further launches whose results return through those
 * launchers' own callbacks.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.app.renlaria.thumbnailmaker.R
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.weltanix.removal.activity.CropActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * resultKind 1 expects a Uri? as the result object and the other kinds an ActivityResult, so a
 * handler registered with the wrong kind fails at its cast.
 */
class LogoResultHandler(
    private val activity: CreateLogoActivity,
    // Selects which launcher's result this callback handles
    private val resultKind: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(data: Any?) {

        when (resultKind) {

            0 -> {
                val result = data as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {

                    // This is the same sticker swap as in LogoCallbackHandler, except that the
                    // path comes from the "path" extra rather than "result".
                    result.data?.let { intent ->
                        intent.getStringExtra("path")?.let { path ->

                            if (activity.binding.mainRel.currentSticker is DrawableSticker) {

                                val drawableSticker =
                                    activity.binding.mainRel.currentSticker as DrawableSticker

                                drawableSticker.imagePath = path
                                val createBitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                                drawableSticker.setDrawable(
                                    BitmapDrawable(activity.resources, createBitmap),
                                    createBitmap.width,
                                    createBitmap.height
                                )
                                activity.binding.mainRel.replace(drawableSticker)
                            }

                        }
                    }
                }
            }

            1 -> {
                // A null Uri, as when the picker is dismissed, ends the branch without launching
                // anything.
                val uri = data as Uri?
                if (uri != null) {
                    try {

                        // The millisecond count gives each crop output its own name:
                        // "SampleCropImage", then the current millisecond count, then ".png".
                        val path = "SampleCropImage" + System.currentTimeMillis() + ".png"
                        // From API 29 the output file Uri is passed through
                        // MediaStore.setRequireOriginal; on older versions it is the plain file
                        // Uri inside filesDir.
                        val fileUri =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.setRequireOriginal(
                                Uri.fromFile(
                                    File(activity.filesDir, path)
                                )
                            ) else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.setRequireOriginal(
                                Uri.fromFile(
                                    File(activity.filesDir, path)
                                )
                            ) else Uri.fromFile(File(activity.filesDir, path))

                        // pickerOpen decides which crop screen runs; CropActivity gets the picked
                        // Uri as its Intent data.
                        if (activity.pickerOpen) {
                            val intent = Intent(activity, CropActivity::class.java)
                            intent.data = uri
                            // CropActivity's result comes back through whatever callback is
                            // registered on fontPickerLauncher.
                            activity.fontPickerLauncher.launch(intent, null)
                        } else {
                            // UCrop is configured through its raw extra keys: PNG output, the
                            // primary colour for the toolbar, and free-style cropping so the crop
                            // box can change aspect ratio.
                            val options = Bundle()
                            options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name)
                            options.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(activity, R.color.colorPrimary))
                            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
                            bundle.putParcelable("com.yalantis.ucrop.OutputUri", fileUri)
                            // putAll merges the option keys into the same extras bundle as the
                            // input and output Uris.
                            bundle.putAll(options)
                            intent.setClass(activity, UCropActivity::class.java)
                            intent.putExtras(bundle)
                            // The cropped file's result returns through the callback registered on
                            // fileLauncher.
                            activity.fileLauncher.launch(intent, null)
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception while building or launching the crop Intent is only
                        // printed, so that pick is dropped.
                        e.printStackTrace()
                    }
                }
            }

            else -> {

                val result = data as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {

                    // Only a RESULT_OK result with a non-null Intent reaches handleActivityResult.
                    result.data?.let { intent ->
                        activity.handleActivityResult(intent)
                    }
                }


            }

        }
    }
}
