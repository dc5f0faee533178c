/*
 * Re-exports drawable resource ids from the generated R class as constants, so code can name them
 * through this class. It holds no logic.
 */
package app.res;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The drawable ids the app names through this class; each equals R's.
 */
public final class DrawableIds {
    public static final int youfacemake_btn_icon_state = R.drawable.youfacemake_btn_icon_state;
    /**
     * Camera icons come as a normal and a _gray variant, each with its own id.
     */
    public static final int youfacemake_icon_cam_beauty = R.drawable.youfacemake_icon_cam_beauty;
    public static final int youfacemake_icon_cam_beauty_gray = R.drawable.youfacemake_icon_cam_beauty_gray;
    public static final int youfacemake_icon_cam_filter = R.drawable.youfacemake_icon_cam_filter;
    public static final int youfacemake_icon_cam_filter_gray = R.drawable.youfacemake_icon_cam_filter_gray;
    /**
     * The three camtimer icons, one for each setting named by its suffix: 3s, 6s and off.
     */
    public static final int youfacemake_icon_camtimer_3s = R.drawable.youfacemake_icon_camtimer_3s;
    public static final int youfacemake_icon_camtimer_6s = R.drawable.youfacemake_icon_camtimer_6s;
    public static final int youfacemake_icon_camtimer_off = R.drawable.youfacemake_icon_camtimer_off;
    public static final int youfacemake_icon_num_bg = R.drawable.youfacemake_icon_num_bg;
    public static final int youfacemake_icon_selected = R.drawable.youfacemake_icon_selected;
}
