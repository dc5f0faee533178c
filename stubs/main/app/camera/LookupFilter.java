package app.camera;

import android.graphics.Bitmap;

/**
 * Stand-in for the GL renderer's colour lookup filter: a lookup image blended at an intensity.
 */
public class LookupFilter extends ImageFilter {

    public final Bitmap lookup;
    public final float intensity;

    public LookupFilter(Bitmap lookup, float intensity) {
        this.lookup = lookup;
        this.intensity = intensity;
    }
}
