package app.res.effects;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * The beauty level icons of the capture layout. Index i is level i, and index 0 is "no beauty".
 */
public class BeautyIcons {

    public static int[] viewIds() {
        return new int[] { R.id.youfacemake_beauty_0, R.id.youfacemake_beauty_1, R.id.youfacemake_beauty_2,
                R.id.youfacemake_beauty_3, R.id.youfacemake_beauty_4, R.id.youfacemake_beauty_5 };
    }

    public static int[] iconIds() {
        return new int[] { R.drawable.youfacemake_icon_beauty_0, R.drawable.youfacemake_icon_beauty_1,
                R.drawable.youfacemake_icon_beauty_2, R.drawable.youfacemake_icon_beauty_3,
                R.drawable.youfacemake_icon_beauty_4, R.drawable.youfacemake_icon_beauty_5 };
    }
}
