package app.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Opens the device camera for the selfie screen, the front one first, and switches between front
 * and back.
 */
public class CameraController {

    private final Activity activity;
    private final CameraRenderer renderer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private final Camera.CameraInfo info = new Camera.CameraInfo();

    public CameraController(Activity activity, CameraRenderer renderer) {
        this.activity = activity;
        this.renderer = renderer;
    }

    /**
     * Opens the camera facing the current way, or the first one when none does, and starts its
     * preview. Does nothing while a camera is open or when the device has none.
     */
    public void start() {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return;
        }
        int id = 0;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        try {
            Camera.getCameraInfo(id, info);
            facing = info.facing;
            camera = Camera.open(id);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
        }
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT;
        stop();
        start();
    }

    /**
     * Restarts the preview, which stops when a picture is taken, after ms.
     */
    public void resumePreview(long ms) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    camera.startPreview();
                }
            }
        }, ms);
    }

    /**
     * Degrees that turn the open camera's picture upright.
     */
    public int getRotation() {
        return info.orientation;
    }

    /**
     * A front camera's picture is mirrored, as the user sees the preview.
     */
    public boolean isMirrored() {
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public Camera getCamera() {
        return camera;
    }
}
