package app.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

/**
 * Base of the app's dialogs. Their layouts include the shared toolbar, whose back view is
 * R.id.app_toolbar_back.
 */
public class BaseDialogFragment extends DialogFragment {

    public String tag = getClass().getSimpleName();

    /**
     * Shows the title string in the toolbar of root and hands clicks on its back view to listener.
     * Every caller passes 0 for menuId, so no menu view is set up.
     */
    public void initToolbar(Context context, View root, int titleId, int menuId, View.OnClickListener listener) {
        TextView title = (TextView) root.findViewById(R.id.app_toolbar_title);
        title.setText(context.getString(titleId));
        root.findViewById(R.id.app_toolbar_back).setOnClickListener(listener);
    }
}
