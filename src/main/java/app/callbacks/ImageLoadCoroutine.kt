/*
 * Finds previously saved images and shows them as a grid on the WorkFlyerActivity. On Android Q
 * and later, load queries MediaStore for images whose relative path contains a DCIM subfolder and
 * collects their content URIs into activity.imageUris. On older versions it lists that folder
 * directly into activity.imageFiles, sorted by FileDateComparator. It then switches to the main
 * dispatcher, where ImageAdapterCoroutine builds a ThumbnailAdapter2 from the list that matches
 * the API level, attaches it to the recycler view and wires the item listeners. The activity's
 * list fields are the shared state, so load must fill them before run reads them.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.app.renlaria.thumbnailmaker.activity.ShareImageActivity
import com.app.renlaria.thumbnailmaker.activity.WorkFlyerActivity
import app.thumbnail.ThumbnailAdapter2
import app.listener.PositionCallback
import app.listener.QuadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.Arrays

class ImageLoadCoroutine(private val activity: WorkFlyerActivity) {

    /**
     * Nothing here changes dispatcher before the query or the file listing, so both run on
     * whatever dispatcher the caller uses; only the adapter step is moved to Main.
     */
    suspend fun load() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.RELATIVE_PATH
            )
            // The LIKE pattern has % on both sides, so it matches any relative path that contains
            // the folder name, nested subfolders included. Rows come back ordered by DATE_TAKEN
            // ascending.
            val selection = MediaStore.Images.Media.RELATIVE_PATH + " like ? "
            val args = arrayOf("%DCIM/VividThumbnailMaker%")
            val query = activity.run {
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    args,
                    MediaStore.Images.Media.DATE_TAKEN
                )
            }
            // use closes the cursor when the block ends, even on an exception; a null cursor from
            // query throws at the !! instead.
            query!!.use {
                if (query.moveToFirst()) {
                    // The column index is looked up once, outside the loop; getColumnIndexOrThrow
                    // fails if _ID is not in the projection.
                    val id = query.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    do {
                        // The list is created only when the first row arrives, so imageUris stays
                        // null when nothing matches and run then leaves emptyText visible. Rows
                        // are appended to any list that already exists rather than replacing it.
                        if (activity.imageUris == null) activity.imageUris = ArrayList()
                        val idString = query.getString(id)
                        // For example, an id of "42" yields EXTERNAL_CONTENT_URI with /42
                        // appended, which is the per-item content URI.
                        val contentUri =
                            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idString)
                        activity.imageUris?.add(contentUri)
                    } while (query.moveToNext())
                    activity.run { imageUris?.size ?: 0 }
                }
            }
        } else {
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "VividThumbnailMaker"
            val file = File(path)
            // If the folder does not exist, imageFiles keeps whatever value it had before,
            // possibly null.
            if (file.isDirectory) {
                activity.imageFiles = file.listFiles()
                // The sort happens in place on the array the activity now holds, so the adapter
                // and ShareClickListener see the same order for a given position.
                Arrays.sort(activity.imageFiles, FileDateComparator.INSTANCE)
            }
        }
        withContext(Dispatchers.Main) {
            ImageAdapterCoroutine(activity).run()
        }
    }

    class ImageAdapterCoroutine(private val activity: WorkFlyerActivity) {

        fun run() {
            // The loading dialog is dismissed first, whether or not any images were found.
            if (activity.loader.dialog?.isShowing == true) activity.loader.dialog?.dismiss()

            if (activity.imageFiles != null || activity.imageUris != null) {
                // The API level is checked again so that only the list load filled on this device
                // is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (activity.imageUris != null) {
                        activity.binding().emptyText.visibility = View.GONE

                        activity.adapter = ThumbnailAdapter2(
                            activity.applicationContext,
                            activity.imageUris,
                            DisplayUtils.getScreenRect().width()
                        )
                    }
                } else {
                    if (activity.imageFiles != null) {
                        activity.binding().emptyText.visibility = View.GONE

                        activity.adapter = ThumbnailAdapter2(
                            activity.applicationContext,
                            activity.imageFiles,
                            DisplayUtils.getScreenRect().width()
                        )
                    }
                }
            }

            // If no adapter was built here and none was set earlier, the recycler view and its
            // listeners are left untouched.
            if (activity.adapter != null) {
                activity.binding().recyclerView.adapter = activity.adapter
                activity.adapter?.itemActionListener = PreviewListener()
                activity.adapter?.itemClickListener = ShareClickListener(activity)
            }
        }

        class PreviewListener : QuadCallback<ArrayList<String>, Int, String, Context> {
            // The preview action only checks its arguments
            override fun invoke(item: ArrayList<String>?, index: Int?, path: String?, view: Context?) {
                val position = (index as Number).toInt()
                val imagePath = path as String?
                view as Context
            }
        }

        /**
         * Opens ShareImageActivity for the tapped image. The position indexes the same list the
         * adapter was built from, so the two must stay in step.
         */
        class ShareClickListener(private val activity: WorkFlyerActivity) : PositionCallback {
            override fun invoke(position: Int, name: String?) {
                val imageUri: Uri?

                val intent = Intent(activity, ShareImageActivity::class.java)
                // On Q and later the stored content URI is passed as it is; below Q a file URI is
                // built from the sorted File at that position.
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.imageUris!![position]
                } else {
                    Uri.fromFile(File(activity.imageFiles?.get(position)?.absolutePath.toString()))
                }
                // ShareImageActivity receives the image under "uri" and the value "Gallery" under
                // "way".
                intent.putExtra("uri", imageUri)
                intent.putExtra(
                    "way",
                    "Gallery"
                )
                // When the activity has an adViewHolder, the intent goes through its launch;
                // otherwise it is started directly.
                if (activity.adViewHolder != null) {
                    activity.adViewHolder?.launch(intent)
                } else {
                    activity.startActivity(intent)
                }
            }
        }

    }
}
