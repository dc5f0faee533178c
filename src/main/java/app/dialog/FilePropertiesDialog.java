/*
 * Shows a full-screen dialog listing a file's name, size, path, last-modified time, and whether it
 * is readable, writable and hidden. The file and context come only from the constructor.
 * onCreateView reads each property from the File when the view is built and fills the matching
 * TextView. The toolbar's back button dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

import app.ui.base.BaseDialogFragment;
import app.share.util.AppFileUtils;

import java.io.File;

public class FilePropertiesDialog extends BaseDialogFragment {
    public File file;
    public Context context;

    public FilePropertiesDialog(Context context, File file) {
        this.file = file;
        this.context = context;
    }

    /**
     * Sizes of 1024 bytes or more show a formatted size followed by the exact byte-count string in
     * parentheses, so 2048 shows the formatted value and then the byte-count string for 2048;
     * smaller sizes such as 512 show only the byte-count string.
     */
    public final String describeSize(long fileSize) {
        if (fileSize >= 1024) {
            return AppFileUtils.formatFileSize(fileSize) + " (" + context.getResources().getString(R.string.youfacemake_file_size, fileSize) + ")";
        } else {
            return context.getResources().getString(R.string.youfacemake_file_size, fileSize);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.youfacemake_dialog_properties, container, false);
        TextView fileNameView = view.findViewById(R.id.file_name);
        TextView fileSizeView = view.findViewById(R.id.information_size);
        TextView fileLocationView = view.findViewById(R.id.information_location);
        TextView fileLastModified = view.findViewById(R.id.information_modified);
        TextView fileReadable = view.findViewById(R.id.information_canread);
        TextView fileWriteable = view.findViewById(R.id.information_canwrite);
        TextView fileHidden = view.findViewById(R.id.information_ishidden);
        fileNameView.setText(file.getName());
        fileSizeView.setText(describeSize(file.length()));
        fileLocationView.setText(file.getPath());
        fileLastModified.setText(AppFileUtils.formatDateTime(context, file.lastModified()));
        // Each flag shows the yes or no string resource, chosen from the File's answer at the time
        // the view is built.
        fileReadable.setText(file.canRead() ? R.string.youfacemake_yes : R.string.youfacemake_no);
        fileWriteable.setText(file.canWrite() ? R.string.youfacemake_yes : R.string.youfacemake_no);
        fileHidden.setText(file.isHidden() ? R.string.youfacemake_yes : R.string.youfacemake_no);
        initToolbar(getContext(), view, R.string.youfacemake_menu_properties, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clicks on the back view close the dialog; other toolbar clicks are ignored.
                if (v.getId() == R.id.app_toolbar_back) {
                    FilePropertiesDialog.this.dismiss();
                }
            }
        });
        return view;
    }
}
