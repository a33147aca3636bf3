/*
 * Routes callbacks back into CreateLogoActivity, with the branch picked by the resultKind fixed at
 * construction rather than by the incoming data. A list position is forwarded to the activity's
 * sticker colour change, and a permission-request error shows a short toast. Kind 1 swaps the
 * image of the selected DrawableSticker for the file at the returned "result" path. Kind 2 loads
 * the returned image Uri through Glide at full size into a LogoImageTarget, and any other kind
 * passes the "result" string to addImageSticker. Every result branch casts the incoming object to
 * ActivityResult and acts only on RESULT_OK.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.xiaopo.flying.sticker.DrawableSticker
import listener.OnPositionChangedListener

/**
 * One instance serves all three listener roles, but resultKind must match the launcher it is
 * registered with, because each branch reads a different part of the returned Intent.
 */
class LogoCallbackHandler(
    private val activity: CreateLogoActivity,
    // Selects which launcher's result this callback handles
    private val resultKind: Int
) : OnPositionChangedListener, ActivityResultCallback<Any?>,
    PermissionRequestErrorListener {
    /**
     * The index goes straight to changeStickerColor with no bounds check here.
     */
    override fun onPositionChanged(position: Int) {
        activity.changeStickerColor(position)
    }

    override fun onActivityResult(data: Any?) {

        when (resultKind) {

            1 -> {
                // The cast throws ClassCastException if the launcher delivers anything other than
                // an ActivityResult.
                val result = data as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {

                    // A missing Intent or a missing "result" extra ends the branch silently and
                    // leaves the sticker unchanged.
                    result.data?.let { intent ->
                        intent.getStringExtra("result")?.let { path ->

                            if (activity.binding.mainRel.currentSticker is DrawableSticker) {

                                // The result is applied only when the selected sticker is a
                                // DrawableSticker; a text sticker or no selection drops it.
                                val drawableSticker =
                                    activity.binding.mainRel.currentSticker as DrawableSticker

                                drawableSticker.imagePath = path
                                // The file is decoded with default options, so the bitmap keeps
                                // the image's own pixel size, and that size becomes the sticker's
                                // drawable size.
                                val createBitmap =
                                    BitmapFactory.decodeFile(path, BitmapFactory.Options())
                                drawableSticker.setDrawable(
                                    BitmapDrawable(activity.resources, createBitmap),
                                    createBitmap.width,
                                    createBitmap.height
                                )
                                // The same sticker instance, now holding the new drawable, is
                                // handed to replace.
                                activity.binding.mainRel.replace(drawableSticker)
                            }
                        }
                    }
                }
            }

            2 -> {

                val result = data as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {

                    val intent: Intent = result.data!!
                    val imageUri: Uri? = intent.data

                    if (imageUri != null) {
                        // The activity's filter and font names are reset before the new image
                        // arrives.
                        activity.filterName = "Temp_Path"
                        activity.fontName = ""
                        // SIZE_ORIGINAL on both axes asks Glide for an unscaled bitmap, and
                        // skipping the memory cache forces a fresh decode even if this Uri was
                        // loaded before.
                        val requestBuilder = Glide.with(activity.applicationContext)
                            .asBitmap()
                            .apply(
                                RequestOptions().override(
                                    Target.SIZE_ORIGINAL,
                                    Target.SIZE_ORIGINAL
                                ).skipMemoryCache(true)
                            )
                            .load(imageUri)
                        // Loading is asynchronous, so LogoImageTarget receives the bitmap after
                        // this callback has already returned.
                        requestBuilder.into(LogoImageTarget(activity))
                    }

                }
            }


            else -> {

                val result = data as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        val stringExtra: String? =
                            intent.getStringExtra("result")
                        // The extra may be null and is passed on as it is.
                        activity.addImageSticker(stringExtra)
                    }

                }

            }

        }


    }




    /**
     * The DexterError value is not inspected; every error gets the same generic message.
     */
    override fun onError(error: DexterError?) {
        Toast.makeText(
            activity.applicationContext,
            "Error occurred!",
            Toast.LENGTH_SHORT
        )
            .show()
    }

}
