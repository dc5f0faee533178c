package app.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL renderer's chain of filters, run in the order added.
 */
public class FilterGroup extends ImageFilter {

    public final List<ImageFilter> filters = new ArrayList<ImageFilter>();
    public boolean prepared;

    public void addFilter(ImageFilter filter) {
        filters.add(filter);
    }

    public void prepare() {
        prepared = true;
    }
}
