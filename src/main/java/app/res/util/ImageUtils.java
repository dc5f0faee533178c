package app.res.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decodes the image halving its sides until it fits within maxWidth x maxHeight.
     */
    public static Bitmap decodeSized(byte[] data, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Writes the bitmap to path as a JPEG.
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
    }

    /**
     * Returns the bitmap turned upright by the EXIF orientation of the image at uri (a plain path
     * or a file or content uri), or the bitmap itself when it is upright or unreadable.
     */
    public static Bitmap rotateByExif(Context context, Uri uri, Bitmap bitmap) {
        int degrees = 0;
        try {
            InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                    : context.getContentResolver().openInputStream(uri);
            try {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degrees = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degrees = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degrees = 270;
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
