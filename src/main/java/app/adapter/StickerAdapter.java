/*
 * Feeds a grid with one square image cell per media source, each filled by the app-wide image
 * loader from the source's url. Cells are recycled through convertView, so a reused cell only gets
 * a new url and is not rebuilt.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.BaseApplication;

import java.util.List;

import app.model.MediaSource;
import app.util.AppUtils;

/**
 * Grid cells showing each source's image, loaded from its url. A null list shows nothing.
 */
public class StickerAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<MediaSource> sources;

    public StickerAdapter(Activity activity, List<MediaSource> sources) {
        this.activity = activity;
        this.sources = sources;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid has no position to ask getItem or getView
        // for.
        return sources == null ? 0 : sources.size();
    }

    @Override
    public Object getItem(int position) {
        return sources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            // 80 dp is turned into pixels, so cells keep the same physical size on any screen
            // density; width and height are equal, making each cell square.
            int size = AppUtils.dpToPx(80);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Runs for new and recycled cells alike, so a recycled cell has its old image replaced by
        // this position's.
        BaseApplication.getImageLoader().displayImage(sources.get(position).getUrl(), imageView, BaseApplication.getImageOptions());
        return imageView;
    }
}
