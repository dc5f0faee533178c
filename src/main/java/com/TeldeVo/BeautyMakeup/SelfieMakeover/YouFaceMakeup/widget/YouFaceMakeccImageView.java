/*
 * An ImageView with no behaviour of its own, built either from code or inflated from a layout with
 * attributes.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouFaceMakeccImageView extends ImageView {

    public YouFaceMakeccImageView(Context context) {
        super(context);
    }

    public YouFaceMakeccImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
