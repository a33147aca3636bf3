package cd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

/**
 * Bitmap helpers of the eraser screen. Decoding and fitting hand on to app.util2.BitmapUtils.
 */
public final class BitmapUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Bitmap decodeResource(Context context, int res) {
        return BitmapFactory.decodeResource(context.getResources(), res);
    }

    /**
     * Decodes a drawable stretched to exactly width x height, as a full-screen backdrop.
     */
    public static Bitmap decodeScaled(Context context, int res, int width, int height) {
        Bitmap bitmap = decodeResource(context, res);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the picture behind uri with its longer side at most size, turned by its EXIF
     * orientation.
     */
    public static Bitmap decodeUri(Uri uri, Context context, int size) throws IOException {
        Bitmap bitmap = app.util2.BitmapUtils.loadBitmapFromUri(uri, context, size);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }

    /**
     * Fits the bitmap inside width x height, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return app.util2.BitmapUtils.scaleBitmap(bitmap, width, height);
    }

    /**
     * Returns overlay stretched to the size of bitmap and kept only where bitmap is opaque, so
     * bitmap's alpha cuts the overlay. A null overlay returns bitmap itself.
     */
    public static Bitmap composite(Bitmap overlay, Bitmap bitmap) {
        if (overlay == null) {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, out.getWidth(), out.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
