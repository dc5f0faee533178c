package app.camera;

/**
 * Stand-in for the GL renderer's whitening filter.
 */
public class WhitenFilter extends ImageFilter {

    public int level;

    public void setLevel(int level) {
        this.level = level;
    }
}
