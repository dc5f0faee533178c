package app.res;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The layout ids the app names through this class; each equals R's.
 */
public final class LayoutIds {
    public static final int youfacemake_activity_capture = R.layout.youfacemake_activity_capture;
    public static final int youfacemake_camera_help_dialog = R.layout.youfacemake_camera_help_dialog;
}
