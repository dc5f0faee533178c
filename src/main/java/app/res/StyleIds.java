package app.res;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The style ids the app names through this class; each equals R's.
 */
public final class StyleIds {
    public static final int youfacemake_dialog_style = R.style.youfacemake_dialog_style;
}
