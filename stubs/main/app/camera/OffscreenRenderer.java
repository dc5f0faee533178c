package app.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stand-in for the GL renderer that filters a still picture off screen: it hands back the picture
 * turned and mirrored as asked, at the set size. The filter is kept and not drawn.
 */
public class OffscreenRenderer {

    public int width, height;
    public Bitmap image;
    public ImageFilter filter;
    public Bitmap result;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the picture turned by rotation degrees and then, when mirror is set, flipped left to
     * right, so the caller may recycle its bitmap. The last flag's use shows nowhere, so it is kept
     * unused.
     */
    public void setImage(Bitmap bitmap, int rotation, boolean mirror, boolean flag) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        image = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public void render() {
        result = Bitmap.createScaledBitmap(image, width, height, true);
    }

    public Bitmap getBitmap() {
        return result;
    }

    public void release() {
        image = null;
    }
}
