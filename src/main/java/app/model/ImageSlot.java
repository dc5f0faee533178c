/*
 * Pairs a MediaSource with the custom image view that displays it and a span value, all read
 * through getters.
 */
package app.model;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget.YouFaceMakeccImageViewCustom;

public class ImageSlot {
    public YouFaceMakeccImageViewCustom imageView;
    /**
     * Stays 4 when the three-argument constructor is used; only the four-argument constructor sets
     * it.
     */
    public int span = 4;
    public MediaSource source;

    public YouFaceMakeccImageViewCustom getImageView() {
        return imageView;
    }

    public int getSpan() {
        return span;
    }

    public MediaSource getSource() {
        return source;
    }

    public ImageSlot(MediaSource source, YouFaceMakeccImageViewCustom imageView, boolean visible) {
        this.source = source;
        this.imageView = imageView;
    }

    public ImageSlot(MediaSource source, YouFaceMakeccImageViewCustom imageView, int span, boolean visible) {
        this.imageView = imageView;
        this.span = span;
        this.source = source;
    }
}
