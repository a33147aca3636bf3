/*
 * Builds a name from the current time, writes a bitmap at full quality into a public DCIM
 * subfolder, records where it went on the activity, and returns the result of Bitmap.compress. On
 * API 29 and above the image goes through a MediaStore insert and a content Uri. Below that it
 * goes to a plain file, which is then handed to the media scanner. Any exception, checked or not,
 * leaves invoke() unchanged through rethrow.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Saves one bitmap into the public DCIM folder when invoke() runs. The format flag, the target
 * activity and the bitmap are all fixed at construction.
 */
public final class ImageSaveTask extends Lambda implements Function0 {
    public final CreateLogoActivity activity;
    public final Bitmap bitmap;
    /**
     * A single flag picks the file extension, the MIME type and the compress format: true gives
     * PNG, false gives JPEG.
     */
    public final boolean png;

    public ImageSaveTask(boolean png, CreateLogoActivity createLogoActivity, Bitmap bitmap) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.png = png;
        this.activity = createLogoActivity;
        this.bitmap = bitmap;
    }

    // Writes the bitmap to DCIM/VividThumbnailMaker and returns whether compression succeeded.
    @Override
    public Object invoke() {
        try {
            // The clock value is appended as-is, so a clock of 5000 with png false gives
            // "Photo_5000.jpg"; two saves in the same millisecond produce the same name.
            String fileName = KotlinIntrinsics.stringPlus(
                    KotlinIntrinsics.stringPlus("Photo_", System.currentTimeMillis()), this.png ? ".png" : ".jpg");
            CreateLogoActivity target = this.activity;
            Bitmap image = this.bitmap;
            boolean isPng = this.png;
            int requestCode = CreateLogoActivity.REQUEST_CODE;
            // A null activity fails here with NullPointerException, before anything is inserted or
            // written.
            Objects.requireNonNull(target);
            int sdkInt = Build.VERSION.SDK_INT;
            OutputStream stream = null;
            boolean compressed;
            // From API 29, public folders are reached through MediaStore with a relative_path
            // rather than by direct file paths, so the two branches differ only in how the stream
            // and the Uri are obtained.
            if (sdkInt >= 29) {
                ContentResolver contentResolver = target.getContentResolver();
                KotlinIntrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                ContentValues values = new ContentValues();
                values.put("_display_name", fileName);
                values.put("mime_type", isPng ? "image/png" : "image/jpeg");
                values.put("relative_path", "DCIM/VividThumbnailMaker");
                // insert can return null; stream then stays null and the checkNotNull below
                // throws, so no Uri is stored.
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    stream = contentResolver.openOutputStream(uri);
                }
                KotlinIntrinsics.checkNotNull(stream);
                // Quality 100 applies to JPEG; PNG is lossless and ignores the quality argument.
                compressed = image.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
                target.savedUri = uri;
            } else {
                String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                        + File.separator + "VividThumbnailMaker";
                File directory = new File(directoryPath);
                // mkdir creates only the final folder level; if the folder is still missing, the
                // FileOutputStream below throws FileNotFoundException.
                if (!directory.exists()) {
                    directory.mkdir();
                }
                File file = new File(directoryPath, fileName);
                stream = new FileOutputStream(file);
                compressed = image.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
                target.savedUri = Uri.fromFile(file);
                // The scan passes no MIME types and no callback; it only registers the new file
                // path so galleries can list it.
                MediaScannerConnection.scanFile(target, new String[]{file.getAbsolutePath()}, null, null);
            }
            // Both branches leave a non-null stream here, and flush and close run only when
            // compress returned without throwing.
            stream.flush();
            stream.close();
            // Blocks the calling thread for one second after the file is closed and before the
            // result is returned.
            Thread.sleep(1000L);
            return compressed;
        } catch (Throwable thrown) {
            // Goes through rethrow so that invoke(), which cannot declare checked exceptions,
            // still propagates IOException or InterruptedException unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original throwable is thrown; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
