package app.widget;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour picker opened on a starting colour. The picking is done by the ambilwarna dialog; its OK
 * and cancel reach the listener with this dialog.
 */
public class ColorPickerDialog {

    public interface ColorPickerListener {
        void onColorSelected(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private final AmbilWarnaDialog picker;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, final ColorPickerListener listener) {
        picker = new AmbilWarnaDialog(context, color, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                listener.onColorSelected(ColorPickerDialog.this, color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                listener.onCancel(ColorPickerDialog.this);
            }
        });
    }

    public void showPicker() {
        picker.show();
    }
}
