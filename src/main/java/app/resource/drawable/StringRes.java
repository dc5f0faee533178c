package app.resource.drawable;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The string ids the app names through this class; each equals R's.
 */
public final class StringRes {
    public static final int youfacemake_check_wifi_button_ok = R.string.youfacemake_check_wifi_button_ok;
    public static final int youfacemake_check_wifi_content = R.string.youfacemake_check_wifi_content;
    public static final int youfacemake_check_wifi_title = R.string.youfacemake_check_wifi_title;
    public static final int youfacemake_choice = R.string.youfacemake_choice;
    public static final int youfacemake_name = R.string.youfacemake_name;
}
