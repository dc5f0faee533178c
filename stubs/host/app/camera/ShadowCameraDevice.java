package app.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the camera device on the Robolectric host (loaded through robolectric.properties):
 * a back camera (id 0, turned 90 degrees) and a front camera (id 1, turned 270 degrees). A picture
 * is a real JPEG of the picture size, its top half red and its bottom half blue, handed to the jpeg
 * callback after the shutter.
 */
@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = cameraId == 1 ? 270 : 90;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Camera.Size size = camera.getParameters().getPictureSize();
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        int[] row = new int[size.width];
        for (int y = 0; y < size.height; y++) {
            java.util.Arrays.fill(row, y < size.height / 2 ? Color.RED : Color.BLUE);
            picture.setPixels(row, 0, size.width, 0, y, size.width, 1);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        jpeg.onPictureTaken(out.toByteArray(), camera);
    }
}
