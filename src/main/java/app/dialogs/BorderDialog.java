/*
 * Shows a full-screen preview of the host's photo framed by a solid border. The user can change
 * the border's width and colour, then hand the framed bitmap back to the host either as the main
 * image or as a sticker. The host passes the photo Uri through setSourceImage, or onCreateView
 * reads it from the host when the system recreates the dialog. Every width or colour change calls
 * loadImage again, which decodes the source through the shared image loader, turns it upright
 * using its EXIF data and redraws the border, so borders never stack. Apply or cancel then tells
 * the host what to show and closes the dialog.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.BaseApplication;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccCreativeActivity;

import java.io.File;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.res.util.ImageUtils;
import app.share.util.AppFileUtils;
import app.ui.base.BaseDialogFragment;
import app.widget.ColorPickerDialog;
import common.Toaster;

public class BorderDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView previewImage;


    private ImageView sizeAddButton;

    private ImageView sizeSubButton;

    private ImageView colorButton;

    private Button applyButton;
    private Button cancelButton;
    private Uri imageUri;

    private TextView sizeText;
    /**
     * Border width in bitmap pixels added to each side; it starts at 15 and the minus button stops
     * it at zero.
     */
    private int borderSize = 15;
    /**
     * Starts white and changes only when a colour is chosen in the picker.
     */
    private int borderColor = Color.WHITE;
    /**
     * Latest framed result, rebuilt from a fresh decode each time; while it is still null, apply
     * only closes the dialog.
     */
    private Bitmap bitmap;
    private CheckBox stickerCheckBox;

    /**
     * Receives the result; it is set by the constructor or, after recreation, in onCreateView.
     */
    private YouFaceMakeccCreativeActivity activity;

    public BorderDialog(YouFaceMakeccCreativeActivity activity) {
        this.activity = activity;
    }

    /** Used by the system to recreate the dialog; onCreateView then takes the host's photo. */
    public BorderDialog() {
    }

    /**
     * Maps the Uri's path onto AppFileUtils.storageRoot and checks that the file exists; either
     * failure shows a toast and leaves the current preview as it was. The decode runs
     * asynchronously, and the preview changes only in onLoadingComplete.
     */
    private void loadImage(Uri uri) {
        String path = uri.getPath().replace("/external_files/", AppFileUtils.storageRoot);
        if (TextUtils.isEmpty(path)) {
            Toaster.show(activity, R.string.youfacemake_can_not_add_image);
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Toaster.show(activity, R.string.youfacemake_can_not_add_image);
            return;
        }
        // The prefix is added only when it is missing, so a path that already carries it is not
        // doubled.
        if (!path.startsWith(AppFileUtils.removablePrefix)) {
            path = AppFileUtils.removablePrefix + path;
        }
        BaseApplication.getImageLoader()
                .loadImage(path, BaseApplication.getImageOptions(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        super.onLoadingStarted(s, view);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // A null decode is ignored, so the previous preview stays.
                        if (bitmap == null) return;
                        // Rotating before framing makes the border surround the upright image.
                        Bitmap upright = ImageUtils.rotateByExif(activity, Uri.parse(imageUri), bitmap);
                        // borderSize and borderColor are read when decoding finishes, not when it
                        // started.
                        BorderDialog.this.bitmap = addBorder(upright, borderSize, borderColor);
                        previewImage.setImageBitmap(BorderDialog.this.bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Toaster.show(activity, R.string.youfacemake_can_not_add_image);
                        super.onLoadingFailed(imageUri, view, failReason);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);
                    }
                });
    }

    /**
     * Creates a bitmap larger by twice the padding in each direction, fills it with the colour,
     * and draws the source at (padding, padding), leaving a band of that width on all four sides.
     * For example, 100x80 with padding 15 gives 130x110; padding 0 gives a same-size copy.
     */
    private Bitmap addBorder(Bitmap bitmap, int padding, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap dest = Bitmap.createBitmap(width + padding * 2, height + padding * 2,
                bitmap.getConfig());
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, padding, padding, null);
        return dest;
    }

    /**
     * Opens the picker at the current colour; a choice stores it and re-renders from the source,
     * while cancelling keeps the old colour.
     */
    public void pickBorderColor() {

        new ColorPickerDialog(activity, borderColor, false, new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                borderColor = color;
                loadImage(imageUri);
            }

            @Override
            public void onCancel(ColorPickerDialog dialog) {

            }
        }).showPicker();
    }

    /**
     * Stores the Uri for later re-renders and for cancel, then loads it. onLoadingComplete writes
     * to previewImage, so the view must exist by the time decoding finishes.
     */
    public void setSourceImage(Uri imageUri) {
        this.imageUri = imageUri;
        loadImage(imageUri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_border:
                // The checkbox picks the target: unchecked replaces the main image, checked adds
                // the framed bitmap as a sticker.
                if (bitmap != null) {
                    if (!stickerCheckBox.isChecked()) {
                        activity.setMainImage(bitmap, true);
                    } else {
                        activity.addStickerBitmap(bitmap);
                    }
                }
                dismiss();
                break;
            case R.id.btn_cancel_border:
                // Asks the host to load the untouched source again before closing.
                activity.loadMainImage(imageUri, false);
                dismiss();
                break;
            case R.id.btn_border_size_add:
                // Each press widens the border by one pixel per side and re-renders; for example,
                // 15 becomes 16, and a 100x80 photo then previews at 132x112.
                borderSize += 1;
                sizeText.setText(activity.getString(R.string.youfacemake_border_size_text) + ": " + borderSize);
                loadImage(imageUri);
                break;
            case R.id.btn_border_size_sub:
                // At zero the label stays at 0 and the re-render gives an unframed copy.
                if (borderSize > 0)
                    borderSize = borderSize - 1;
                sizeText.setText(activity.getString(R.string.youfacemake_border_size_text) + ": " + borderSize);
                loadImage(imageUri);
                break;
            case R.id.btn_border_color:
                pickBorderColor();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            // Recreated: the host has read its photo again by the time the view is built.
            activity = (YouFaceMakeccCreativeActivity) getActivity();
            imageUri = activity.imageUri;
        }
        View layout = inflater.inflate(R.layout.youfacemake_dialog_border, container, false);
        previewImage = (ImageView) layout.findViewById(R.id.img_preview_border);
        sizeAddButton = (ImageView) layout.findViewById(R.id.btn_border_size_add);
        sizeSubButton = (ImageView) layout.findViewById(R.id.btn_border_size_sub);
        colorButton = (ImageView) layout.findViewById(R.id.btn_border_color);
        sizeText = (TextView) layout.findViewById(R.id.tv_border_size);
        applyButton = (Button) layout.findViewById(R.id.btn_apply_border);
        cancelButton = (Button) layout.findViewById(R.id.btn_cancel_border);
        stickerCheckBox = (CheckBox) layout.findViewById(R.id.checkbox_sticker);
        // When the host requires a sticker, the box is locked checked so apply always goes through
        // addStickerBitmap; otherwise it starts unchecked and the user may change it.
        if (activity.mustAddAsSticker()) {
            stickerCheckBox.setChecked(true);
            stickerCheckBox.setClickable(false);
        } else {
            stickerCheckBox.setChecked(false);
            stickerCheckBox.setClickable(true);
        }

        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sizeAddButton.setOnClickListener(this);
        sizeSubButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        // Shows the width held by this instance, 15 for a new dialog.
        sizeText.setText(activity.getString(R.string.youfacemake_border_size_text) + ": " + borderSize);
        initToolbar(activity, layout, R.string.youfacemake_dialog_border_title, 0, new View.OnClickListener() {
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
        // Only a recreated dialog knows its photo here; otherwise setSourceImage loads it.
        if (imageUri != null) {
            loadImage(imageUri);
        }
        return layout;
    }
}
