/*
 * Produces bitmaps bounded by a pixel size. loadBitmapFromUri resolves a URI to a file path and
 * passes it to decodeSampledBitmap, which decodes with a sample factor from calculateInSampleSize,
 * shrinks the longer side to the size and applies the EXIF rotation. scaleBitmap separately
 * resizes an existing bitmap to fill width and height limits at its aspect ratio. Decode and scale
 * failures come back as null after a printed stack trace.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import intrinsics.KotlinIntrinsics;

public final class BitmapUtils {
    public static final Bitmap loadBitmapFromUri(Uri imageUri, Context context, int size) {
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        String imgPath;
        try {
            // Any exception from the query or from reading the first row's "_data" column lands in
            // the catch below, which uses the URI text as the path.
            Cursor it = context.getContentResolver().query(imageUri, null, null, null, null);
            if (it == null) {
                // With no cursor, the URI's path component is used as the file path.
                imgPath = imageUri.getPath();
            } else {
                try {
                    it.moveToFirst();
                    imgPath = it.getString(it.getColumnIndex("_data"));
                } finally {
                    it.close();
                }
            }
        } catch (Exception e) {
            // fall back to the uri text when the path cannot be queried
            try {
                e.printStackTrace();
                imgPath = imageUri.toString();
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
        try {
            return decodeSampledBitmap(imgPath, size);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("UseValueOf")
    public static final Bitmap decodeSampledBitmap(String imgPath, int size) {
        BitmapFactory.Options options2;
        int width;
        int height;
        float minRatio;
        int neww;
        Bitmap bitmap;
        try {
            // The first pass only fills outWidth and outHeight without allocating pixels; if the
            // file can't be decoded, the second pass returns null and so does this method.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, o);
            options2 = new BitmapFactory.Options();
            // Example: a 4000x3000 file with size 1000 gets factor 4, so the second pass decodes
            // about 1000x750 pixels.
            options2.inSampleSize = calculateInSampleSize(o.outWidth, o.outHeight, size);
            Bitmap scaledbitmap = BitmapFactory.decodeFile(imgPath, options2);
            if (scaledbitmap == null) {
                return null;
            }
            Matrix m = new Matrix();
            // Example: a decoded 1200x900 bitmap with size 1000 takes the width branch, since the
            // test below holds whenever width >= height: ratio 0.833, width 1000, height (int)(750
            // + 0.5) = 750. options2 only carries these two ints into the matrix scale.
            if (scaledbitmap.getWidth() > size || scaledbitmap.getHeight() > size) {
                width = scaledbitmap.getWidth();
                height = scaledbitmap.getHeight();
                options2 = new BitmapFactory.Options();
                // scale by the longer side
                if (width > height || height <= width) {
                    minRatio = ((float) size) / ((float) width);
                } else {
                    minRatio = ((float) size) / ((float) height);
                }
                neww = (int) ((((float) width) * minRatio) + 0.5f);
                options2.outHeight = (int) ((((float) height) * minRatio) + 0.5f);
                options2.outWidth = neww;
                m.postScale(((float) neww) / ((float) scaledbitmap.getWidth()), ((float) options2.outHeight) / ((float) scaledbitmap.getHeight()));
            }
            // SDK is the API level as a string; EXIF is read only above level 4.
            if (Integer.parseInt(Build.VERSION.SDK) > 4) {
                int rotation = 0;
                try {
                    ExifInterface exifInterface = new ExifInterface(imgPath);
                    String orientString = exifInterface.getAttribute("Orientation");
                    if (!TextUtils.isEmpty(orientString)) {
                        // Only orientations 3, 6 and 8 rotate; any other value, a missing tag, a
                        // non-number or any error swallowed below leaves rotation at 0.
                        switch (Integer.parseInt(orientString)) {
                            case 3:
                                rotation = 180;
                                break;
                            case 6:
                                rotation = 90;
                                break;
                            case 8:
                                rotation = 270;
                                break;
                        }
                    }
                } catch (Exception e) {
                }
                if (rotation != 0) {
                    m.postRotate(rotation);
                }
            }
            bitmap = Bitmap.createBitmap(scaledbitmap, 0, 0, scaledbitmap.getWidth(), scaledbitmap.getHeight(), m, true);
        } catch (Exception e2) {
            e2.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Returns the largest i with i * reqSize not above the longer side, or 1 if there is none.
     * Example: 4000x3000 with reqSize 1000 stops at i = 5 since 5000 > 4000, steps back and
     * returns 4; reqSize 5000 steps back to 0, which the i > 0 check replaces with 1.
     */
    public static final int calculateInSampleSize(int width, int height, int reqSize) {
        int leastOfAll = Math.max(width, height);
        int inSampleSize = 1;
        int i = 1;
        while (true) {
            if (i >= Integer.MAX_VALUE) {
                break;
            } else if ((i * reqSize) > leastOfAll) {
                i--;
                break;
            } else {
                i++;
            }
        }
        if (i > 0) {
            inSampleSize = i;
        }
        return inSampleSize;
    }

    /**
     * f and f2 start as the limits and end as the target width and height; an image over a limit
     * is shrunk, and one within both is enlarged to fill them, keeping its aspect ratio in either
     * case.
     */
    public static final Bitmap scaleBitmap(Bitmap $this$scale, int widthLimit, int heightLimit) {
        Bitmap bm;
        if ($this$scale == null) {
            return null;
        }
        float f = (float) widthLimit;
        float f2 = (float) heightLimit;
        try {
            float img_width = (float) $this$scale.getWidth();
            float img_height = (float) $this$scale.getHeight();
            float img_ratio = img_width / img_height;
            float screen_ratio = img_height / img_width;
            if (!(img_width > f)) {
                if (img_height > f2) {
                    float new_width = img_ratio * f2;
                    if (!(new_width > f)) {
                        f = new_width;
                    } else {
                        f2 = f * screen_ratio;
                    }
                } else if (img_ratio > 0.75f) {
                    float new_height = screen_ratio * f;
                    if (new_height > f2) {
                        f = f2 * img_ratio;
                    } else {
                        f2 = new_height;
                    }
                } else if (!(screen_ratio > 1.5f)) {
                    float new_height = screen_ratio * f;
                    if (new_height > f2) {
                        f = f2 * img_ratio;
                    } else {
                        f2 = new_height;
                    }
                } else {
                    float new_width = img_ratio * f2;
                    if (!(new_width > f)) {
                        f = new_width;
                    } else {
                        f2 = f * screen_ratio;
                    }
                }
            } else {
                // Example: 2000x1000 within 1000x1000 gives height 500, so 1000x500; a derived
                // height over heightLimit pins the height instead and derives the width.
                float new_height = screen_ratio * f;
                if (!(new_height > f2)) {
                    f2 = new_height;
                } else {
                    f = f2 * img_ratio;
                }
            }
            // A zero side makes the ratios above infinite or NaN, and this check returns null
            // instead. Target sizes are truncated to ints.
            if (!($this$scale.getWidth() <= 0 || $this$scale.getHeight() <= 0)) {
                bm = Bitmap.createScaledBitmap($this$scale, (int) f, (int) f2, false);
            } else {
                bm = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bm = null;
        }
        return bm;
    }
}
