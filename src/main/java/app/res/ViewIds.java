/*
 * Re-exports view ids from the generated R class as constants, so callers can find views through
 * this one class without importing R. Each constant is the same int as the matching R.id field,
 * and the class holds no logic.
 */
package app.res;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The id ids the app names through this class; each equals R's.
 */
public final class ViewIds {
    /**
     * The btn_ ids name buttons, and the view_ ids below name panels.
     */
    public static final int youfacemake_btn_cam_info = R.id.youfacemake_btn_cam_info;
    public static final int youfacemake_btn_capture = R.id.youfacemake_btn_capture;
    public static final int youfacemake_btn_compare = R.id.youfacemake_btn_compare;
    public static final int youfacemake_btn_homepage = R.id.youfacemake_btn_homepage;
    public static final int youfacemake_btn_switch = R.id.youfacemake_btn_switch;
    public static final int youfacemake_btn_timer = R.id.youfacemake_btn_timer;
    public static final int youfacemake_camera_layout = R.id.youfacemake_camera_layout;
    public static final int youfacemake_img_be_sign = R.id.youfacemake_img_be_sign;
    public static final int youfacemake_sb_whiten = R.id.youfacemake_sb_whiten;
    public static final int youfacemake_timer_view = R.id.youfacemake_timer_view;
    public static final int youfacemake_tview_message = R.id.youfacemake_tview_message;
    /**
     * Beauty, filter and sticker each have a view id and a matching _bar id; filter also has a
     * _box id.
     */
    public static final int youfacemake_view_beauty = R.id.youfacemake_view_beauty;
    public static final int youfacemake_view_beauty_bar = R.id.youfacemake_view_beauty_bar;
    public static final int youfacemake_view_filter = R.id.youfacemake_view_filter;
    public static final int youfacemake_view_filter_bar = R.id.youfacemake_view_filter_bar;
    public static final int youfacemake_view_filter_box = R.id.youfacemake_view_filter_box;
    public static final int youfacemake_view_sticker = R.id.youfacemake_view_sticker;
    public static final int youfacemake_view_sticker_bar = R.id.youfacemake_view_sticker_bar;
}
