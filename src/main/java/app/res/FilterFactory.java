package app.res;

import app.camera.BeautyFilter;
import app.camera.ImageFilter;
import app.camera.LookupFilter;
import app.util.ResourceLoader;

public class FilterFactory {

    public static ImageFilter createBeautyFilter(int level) {
        return new BeautyFilter(level);
    }

    /**
     * The lookup image is read from the bundle at path, for example "beauty_texel/Warm.png".
     */
    public static ImageFilter createLookupFilter(String path, float intensity) {
        return new LookupFilter(ResourceLoader.loadBitmap(path, 1), intensity);
    }
}
