/*
 * A plain ImageView subclass that adds nothing; its two constructors serve creation from code and
 * layout inflation.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouFaceMakeccImageViewCustom extends ImageView {

    public YouFaceMakeccImageViewCustom(Context context) {
        super(context);
    }

    public YouFaceMakeccImageViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
