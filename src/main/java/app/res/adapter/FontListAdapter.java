/*
 * Lists font names as plain text rows and reports a tapped row's position to the listener given at
 * construction. Rows are recycled through convertView, and each bind sets a new click listener so
 * it carries the row's current position.
 */
package app.res.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per font name; tapping a row reports its position.
 */
public class FontListAdapter extends BaseAdapter {

    public interface FontSelectListener {
        void onFontSelected(int position);
    }

    private final Activity activity;
    private final List<String> fontNames;
    private final FontSelectListener listener;

    public FontListAdapter(Activity activity, List<String> fontNames, FontSelectListener listener) {
        this.activity = activity;
        this.fontNames = fontNames;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // fontNames must be non-null; unlike StickerAdapter there is no empty fallback for a null
        // list.
        return fontNames.size();
    }

    @Override
    public Object getItem(int position) {
        return fontNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(activity);
            // Padding is 24 raw pixels on each side, while setTextSize(18) is in scaled sp. Both
            // are set only on new rows, because a recycled row already has them.
            row.setPadding(24, 24, 24, 24);
            row.setTextSize(18);
        }
        row.setText(fontNames.get(position));
        // Replaced on every bind, so a recycled row reports its new position and not the one it
        // was first made for.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFontSelected(position);
            }
        });
        return row;
    }
}
