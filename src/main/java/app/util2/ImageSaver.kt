package app.util2

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps a saved design's pictures in the app's files: its thumbnail ("thumb_…", which
 * ThumbnailAdapter shows) and its background source ("temp_…", the design's temp path).
 * Each returns the file's path, or null when it could not be written.
 */
object ImageSaver {
    fun saveImage(context: Context, bitmap: Bitmap): String? = save(context, "thumb_", bitmap)

    fun saveTempImage(context: Context, bitmap: Bitmap): String? = save(context, "temp_", bitmap)

    private fun save(context: Context, prefix: String, bitmap: Bitmap): String? =
        try {
            val file = File(context.filesDir, prefix + System.currentTimeMillis() + ".png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
