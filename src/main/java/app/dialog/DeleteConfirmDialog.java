/*
 * Shows a warning dialog that asks whether to delete, with delete, no and cancel buttons.
 * onCreateView inflates the layout and wires the buttons: every button dismisses the dialog, and
 * only the delete button then calls onDeleteConfirmed on the context, and only when that context
 * is a YouFaceMakeccViewModeActivity. The context field comes from the constructor or, after
 * system recreation, from the host activity in onCreate, so it is set before onCreateView reads
 * strings from it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccViewModeActivity;

import app.ui.base.BaseDialogFragment;

public class DeleteConfirmDialog extends BaseDialogFragment {
    public Button okButton;
    public Button noButton;
    public TextView titleView, contentView;
    public Button cancelButton;
    public Context context;

    public DeleteConfirmDialog(Context context) {
        this.context = context;
    }

    /** Used by the system when it recreates the dialog; the host activity is then the context. */
    public DeleteConfirmDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null context means the no-argument constructor was used; taking the activity here
        // keeps the instanceof check and the string lookups in onCreateView working.
        if (context == null) {
            context = getActivity();
        }
        setStyle(STYLE_NORMAL, R.style.DialogRewardTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.youfacemake_dialog_confirm, container, false);
        titleView = view.findViewById(R.id.dialog_confirm_title);
        contentView = view.findViewById(R.id.dialog_confirm_content);
        okButton = view.findViewById(R.id.btn_ok);
        noButton = view.findViewById(R.id.btn_no);
        cancelButton = view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteConfirmDialog.this.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes even when the context is not the
                // expected activity and no callback runs.
                DeleteConfirmDialog.this.dismiss();
                if (DeleteConfirmDialog.this.context instanceof YouFaceMakeccViewModeActivity) {
                    ((YouFaceMakeccViewModeActivity) DeleteConfirmDialog.this.context).onDeleteConfirmed();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteConfirmDialog.this.dismiss();
            }
        });
        // Strings come from the constructor's context, or from the host activity when the system
        // recreated the dialog.
        titleView.setText(context.getResources().getString(R.string.youfacemake_waring));
        contentView.setText(context.getResources().getString(R.string.youfacemake_doyouwanttodelete));
        // The delete label replaces whatever text the layout gives the ok button.
        okButton.setText(context.getResources().getString(R.string.youfacemake_delete));
        return view;
    }
}
