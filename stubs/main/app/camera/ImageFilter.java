package app.camera;

/**
 * Stand-in for the GL renderer's image filter (a shader pass). Filters keep what they are given and
 * are not drawn.
 */
public class ImageFilter {
}
