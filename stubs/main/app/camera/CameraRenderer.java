/*
 * Public fields let tests read back what the activity set; release only raises a flag.
 */
package app.camera;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL preview renderer: it keeps the filter, the compare state and the listener
 * it is given, and draws nothing.
 */
public class CameraRenderer implements GLSurfaceView.Renderer {

    public interface FrameListener {
        void onFrameDrawn();

        void onPreviewFrame(byte[] data, Camera camera);
    }

    public FrameListener frameListener;
    public ImageFilter filter;
    public boolean showOriginal;
    public boolean released;

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
    }

    public void release() {
        released = true;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
