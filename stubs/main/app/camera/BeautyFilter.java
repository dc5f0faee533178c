package app.camera;

/**
 * Stand-in for the GL renderer's skin smoothing filter at a beauty level.
 */
public class BeautyFilter extends ImageFilter {

    public final int level;

    public BeautyFilter(int level) {
        this.level = level;
    }
}
