/*
 * Shows a full-screen grid of stickers and reports the tapped one, with its position, to a
 * StickerSelectListener before closing. The stickers and listener come from setStickers and
 * setListener, or from the host activity when the system recreates the dialog. Closing by a tap or
 * the toolbar back button goes through dismiss, which tells the host first.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccCreativeActivity;

import java.util.List;

import app.adapter.StickerAdapter;
import app.model.MediaSource;
import app.ui.base.BaseDialogFragment;

public class StickerDialog extends BaseDialogFragment {

    /**
     * dismiss casts this to YouFaceMakeccCreativeActivity, so a host of another type throws there.
     */
    private Activity activity;
    private GridView stickerGrid;
    private List<MediaSource> stickers;
    private StickerAdapter adapter;
    private StickerSelectListener listener;

    public StickerDialog(Activity activity) {
        this.activity = activity;
    }

    /** Used by the system to recreate the dialog; onCreateView then takes the host's stickers. */
    public StickerDialog() {
    }

    /**
     * Stores the list and builds an adapter. onCreateView builds a fresh adapter from the stored
     * list anyway, so calling this before the view exists is enough.
     */
    public void setStickers(List<MediaSource> sources) {
        this.stickers = sources;
        adapter = new StickerAdapter(activity, stickers);
        if (stickerGrid != null && adapter != null)
            stickerGrid.setAdapter(adapter);
    }

    public void setListener(StickerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        ((YouFaceMakeccCreativeActivity) activity).onStickerDialogDismissed();
        super.dismiss();
    }

    public interface StickerSelectListener {
        void select(MediaSource source, int position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            // Recreated: the host has made its sticker list again by the time the view is built.
            activity = getActivity();
            stickers = ((YouFaceMakeccCreativeActivity) activity).stickers;
            listener = (YouFaceMakeccCreativeActivity) activity;
        }
        View layout = inflater.inflate(R.layout.youfacemake_more_sticker_dialog, container, false);
        stickerGrid = (GridView) layout.findViewById(R.id.grid_sticker);
        adapter = new StickerAdapter(activity, stickers);
        stickerGrid.setAdapter(adapter);
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a null list, a tap only closes the dialog; otherwise the listener is called
                // without a null check, so it must be set.
                if (stickers != null) {
                    listener.select(stickers.get(position), position);
                }
                dismiss();
            }
        });

        initToolbar(activity, layout, R.string.more_sticker, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.app_toolbar_back:
                        dismiss();
                        break;
                    default:
                        break;
                }

            }
        });
        return layout;
    }

}
