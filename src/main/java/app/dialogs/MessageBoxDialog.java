/*
 * Shows a full-screen editor for one piece of styled text, in caption mode or in a mode that
 * layers text over a chosen background picture. `bind` must run before the view is built: it sets
 * the mode, the background list and the default size. `onCreateView` then restores the settings
 * saved under that mode's preference keys into the shared fields, and the buttons change the
 * preview. Apply either renders the field to a bitmap for the host activity or passes the caption
 * text and its formatting. Size and font are stored as soon as they change; text, color and style
 * are stored only on apply.
 */
package app.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccCreativeActivity;

import app.model.MediaSource;
import app.res.adapter.FontListAdapter;
import app.ui.base.BaseDialogFragment;
import app.share.util.AppFileUtils;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.widget.ColorPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageBoxDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Overwritten by `bind` with the resource default, which then serves as the fallback when
     * reading the saved size.
     */
    public int textSize = 25;
    public String text = "";
    public int textColor = Color.BLUE;
    /**
     * Asset-relative path handed to `Typeface.createFromAsset`, so it keeps the "fonts/" prefix
     * that `applyFont` adds back to bare file names.
     */
    public String fontPath = "fonts/victoria.ttf";

    public Button nextButton, backButton, boldButton, italicButton, biButton, normalButton, applyButton, cancelButton;
    public ImageView gravityLeftButton, gravityCenterButton, colorButton, subButton, addSizeButton;
    public TextView fontSizeText;
    public EditText editText;
    public ArrayList<String> fontNames;
    /**
     * The background shown behind the text; null means none, and the preview then uses the
     * transparent pattern.
     */
    public MediaSource currentItem;
    public List<MediaSource> items;
    public Typeface typeface;
    public ListView fontList;
    public Activity activity;
    public int styleType = 0; // 0 常规 1 粗体 2 斜体 3 粗斜体
    /**
     * Size and font keys choose caption keys only for CAPTION, while apply picks its branch by
     * testing for TEXT.
     */
    public AppFileUtils.EffectType mode;

    /**
     * The caller must follow this with `bind` before the dialog is shown, since `onCreateView`
     * reads `mode`, `items` and `currentItem`.
     */
    public MessageBoxDialog(Activity activity) {
        this.activity = activity;
    }

    /** Used by the system when it recreates the dialog; onCreate then binds it again. */
    public MessageBoxDialog() {
    }

    /**
     * A null `activity` means the no-argument constructor ran, so the mode is read back from the
     * saved bundle and the background list is taken again from the host. `setStyle` must be called
     * here, before the view exists, to take effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            // Recreated: the host is the new activity, and the mode comes from the saved state.
            activity = getActivity();
            // Only the mode is restored; `currentItem` comes back as null, so the preview starts
            // on the transparent pattern.
            bind((AppFileUtils.EffectType) savedInstanceState.getSerializable("mode"), null,
                    ((YouFaceMakeccCreativeActivity) activity).textBackgrounds);
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.youfacemake_message_box, container, false);

        backButton = (Button) view.findViewById(R.id.btn_back);
        boldButton = (Button) view.findViewById(R.id.btn_type_bold);
        italicButton = (Button) view.findViewById(R.id.btn_type_italic);
        nextButton = (Button) view.findViewById(R.id.btn_next);
        biButton = (Button) view.findViewById(R.id.btn_type_bi);
        normalButton = (Button) view.findViewById(R.id.btn_type_n);
        applyButton = (Button) view.findViewById(R.id.btn_apply);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        gravityLeftButton = (ImageView) view.findViewById(R.id.btn_gravity_left);
        gravityCenterButton = (ImageView) view.findViewById(R.id.btn_gravity_center);
        colorButton = (ImageView) view.findViewById(R.id.btn_color_selector);
        subButton = (ImageView) view.findViewById(R.id.btn_sub);
        addSizeButton = (ImageView) view.findViewById(R.id.btn_add);
        fontSizeText = (TextView) view.findViewById(R.id.tv_font_size);
        fontList = (ListView) view.findViewById(R.id.list_message_font);

        editText = (EditText) view.findViewById(R.id.ed_content);
        editText.clearComposingText();

        // Caption mode tints a white pattern with the host's caption color through MULTIPLY, and
        // hides back and next because captions do not step through backgrounds.
        if (mode == AppFileUtils.EffectType.CAPTION) {
            if (activity instanceof YouFaceMakeccCreativeActivity) {
                int color = ((YouFaceMakeccCreativeActivity) activity).getCaptionBackgroundColor();
                editText.setBackgroundResource(R.drawable.youfacemake_white_pattern);
                editText.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);

            // 读取已保存的字幕设置
            textSize = PreferenceStore.getIntPref(AppFileUtils.captionSizeKey, textSize);
            // Each read passes the current field as its default, so on first use the values from
            // `bind` and the field initialisers show.
            text = PreferenceStore.getStringPref(AppFileUtils.captionTextKey, text);
            textColor = PreferenceStore.getIntPref(AppFileUtils.captionColorKey, textColor);
            fontPath = PreferenceStore.getStringPref(AppFileUtils.captionFontKey, fontPath);
            // `styleType` is later passed straight to `setTypeface` as the style; its values 0 to
            // 3 equal Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC.
            styleType = PreferenceStore.getIntPref("CAPTION_TYPEFACE", 0);
        } else {
            updatePreviewBackground();
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);

            // 读取自己的属性
            textSize = PreferenceStore.getIntPref(AppFileUtils.messageSizeKey, textSize);
            text = PreferenceStore.getStringPref(AppFileUtils.messageTextKey, text);
            textColor = PreferenceStore.getIntPref(AppFileUtils.messageColorKey, textColor);
            styleType = PreferenceStore.getIntPref("MESSAGE_TYPEFACE", 0);
            fontPath = PreferenceStore.getStringPref(AppFileUtils.messageFontKey, fontPath);
        }

        editText.setTextColor(textColor);
        // The size is in scaled pixels, so one step of the size buttons is one sp.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        editText.setText(text);
        fontSizeText.setText(activity.getString(R.string.youfacemake_fontsize) + ": " + textSize);

        nextButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        biButton.setOnClickListener(this);
        normalButton.setOnClickListener(this);
        gravityLeftButton.setOnClickListener(this);
        gravityCenterButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        addSizeButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // If listing the fonts or loading the saved font throws, the field keeps its default
        // typeface and `fontNames` may stay null.
        try {
            fontNames = loadFontNames();
            typeface = Typeface.createFromAsset(activity.getAssets(), fontPath);
            editText.setTypeface(typeface, styleType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The toolbar back button only dismisses, so nothing typed is stored and nothing reaches
        // the host.
        initToolbar(activity,
                view,
                R.string.panel_caption,
                0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.app_toolbar_back:
                                dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });

        try {
            // The adapter reports a row index into `fontNames`, which `applyFont` uses to build
            // the asset path.
            FontListAdapter adapter = new FontListAdapter(activity, fontNames, new FontListAdapter.FontSelectListener() {
                @Override
                public void onFontSelected(int position) {
                    applyFont(position);
                }
            });
            fontList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // `items` and `currentItem` are not saved; `onCreate` rebuilds the list from the host and
        // leaves the background unset.
        outState.putSerializable("mode", mode);
    }

    /**
     * Looks up a drawable named after the background's file. For the URL ".../Star_Blue.png", the
     * last segment is lowercased to "star_blue.png", ".png" is removed, and the lookup is for
     * "youfacemake_star_blue". An id of 0 means no such drawable, so the transparent pattern is
     * used. A non-null item with a null URL leaves the background unchanged.
     */
    public final void updatePreviewBackground() {
        try{
            if (currentItem != null && currentItem.getUrl() != null) {
                Uri uri = Uri.parse(currentItem.getUrl());
                // 按文件名查找同名的背景图
                Resources resources = activity.getResources();
                int drawableId = resources.getIdentifier("youfacemake_" + uri.getLastPathSegment().toLowerCase().replace(".png", ""), "drawable", activity.getPackageName());
                if (drawableId != 0) {
                    editText.setBackgroundResource(drawableId);
                } else {
                    editText.setBackgroundResource(R.drawable.youfacemake_transparent_pattern);
                }
            } else if (currentItem == null) {
                editText.setBackgroundResource(R.drawable.youfacemake_transparent_pattern);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns bare file names under the assets "fonts" folder, in the order the asset manager
     * lists them.
     */
    public final ArrayList<String> loadFontNames() throws Exception {
        ArrayList<String> strings = new ArrayList<String>();
        strings.addAll(Arrays.asList(activity.getAssets().list("fonts")));
        return strings;
    }

    @Override
    public void onClick(View view) {
        int position = -1;
        switch (view.getId()) {
            case R.id.btn_next:
                // `indexOf` gives -1 when nothing is chosen, which steps up to the first item. At
                // the last index the position stays put; with three items, index 2 remains 2.
                position = items.indexOf(currentItem);
                LogUtils.log("btn_next", items.size()+"btn_next: "+position + (currentItem != null));
                if (position < items.size() - 1) {
                    position++;
                }
                currentItem = items.get(position);
                updatePreviewBackground();
                break;
            case R.id.btn_back:
                // Index 0 stays 0, so back stops at the first background.
                position = items.indexOf(currentItem);
                if (position > 0) {
                    position--;
                }
                // With no background chosen yet (null), back keeps none.
                currentItem = position < 0 ? null : items.get(position);
                updatePreviewBackground();
                break;
            case R.id.btn_type_bold:
                // 粗体
                styleType = 1;
                editText.setTypeface(typeface, Typeface.BOLD);
                break;
            case R.id.btn_type_n:
                styleType = 0;
                editText.setTypeface(typeface, Typeface.NORMAL);
                break;
            case R.id.btn_type_italic:
                styleType = 2;
                editText.setTypeface(typeface, Typeface.ITALIC);
                break;
            case R.id.btn_type_bi:
                styleType = 3;
                editText.setTypeface(typeface, Typeface.BOLD_ITALIC);
                break;
            case R.id.btn_gravity_left:
                // Only vertical centering is kept, so the horizontal centering set by the other
                // gravity button is dropped.
                editText.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case R.id.btn_gravity_center:
                editText.setGravity(Gravity.CENTER);
                break;
            case R.id.btn_color_selector:
                showColorPicker();
                break;
            case R.id.btn_sub:
                // Each step changes the size by 1 and is stored at once under the mode's key, so
                // it persists even if the dialog closes without apply.
                textSize--;
                if (mode == AppFileUtils.EffectType.CAPTION) {
                    PreferenceStore.putIntPref(AppFileUtils.captionSizeKey, textSize);
                } else {
                    PreferenceStore.putIntPref(AppFileUtils.messageSizeKey, textSize);
                }
                fontSizeText.setText(activity.getString(R.string.youfacemake_fontsize) + ": " + textSize);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                break;
            case R.id.btn_add:
                textSize++;
                if (mode == AppFileUtils.EffectType.CAPTION) {
                    PreferenceStore.putIntPref(AppFileUtils.captionSizeKey, textSize);
                } else {
                    PreferenceStore.putIntPref(AppFileUtils.messageSizeKey, textSize);
                }
                fontSizeText.setText(activity.getString(R.string.youfacemake_fontsize) + ": " + textSize);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                break;
            case R.id.btn_apply:
                // Focus is turned off before the text is read and drawn, so the field takes no
                // further input.
                editText.clearComposingText();
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                if (mode == AppFileUtils.EffectType.TEXT) {
                    PreferenceStore.putStringPref(AppFileUtils.messageTextKey, editText.getText().toString());
                    PreferenceStore.putIntPref(AppFileUtils.messageColorKey, editText.getCurrentTextColor());
                    PreferenceStore.putIntPref("MESSAGE_TYPEFACE", styleType);
                    // The drawing cache holds the rendered view. `createBitmap` copies it, so the
                    // bitmap stays valid after the cache is destroyed below.
                    editText.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(editText.getDrawingCache());
                    editText.setDrawingCacheEnabled(false);
                    if (activity instanceof YouFaceMakeccCreativeActivity) {
                        ((YouFaceMakeccCreativeActivity) activity).addTextBitmap(bitmap);
                    }
                    editText.destroyDrawingCache();
                } else {
                    // In caption mode no bitmap is made; the host gets the raw text with its size,
                    // color, typeface and gravity, and the settings are stored only when the host
                    // is the creative activity.
                    if (activity instanceof YouFaceMakeccCreativeActivity) {
                        PreferenceStore.putStringPref(AppFileUtils.captionTextKey, editText.getText().toString());
                        PreferenceStore.putIntPref(AppFileUtils.captionColorKey, editText.getCurrentTextColor());
                        PreferenceStore.putIntPref("CAPTION_TYPEFACE", styleType);
                        ((YouFaceMakeccCreativeActivity) activity).addCaption(editText.getText().toString(), textSize, editText.getCurrentTextColor(), editText.getTypeface(), editText.getGravity());
                    }
                }

                // Tells the host the text dialog is closed before dismissing.
                if (activity instanceof YouFaceMakeccCreativeActivity) {
                    ((YouFaceMakeccCreativeActivity) activity).setTextDialogShowing(false);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                // Resets only the preview typeface, alignment and text; `styleType`, color, size
                // and the saved preferences stay as they were, and the dialog stays open.
                editText.setTypeface(null, 0);
                editText.setGravity(Gravity.LEFT);
                editText.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The picker opens on the current color, and a chosen color changes only the preview. Apply
     * stores it by reading `getCurrentTextColor`, and cancelling leaves it unchanged.
     */
    public void showColorPicker() {
        ColorPickerDialog dialog = new ColorPickerDialog(activity, textColor, false, new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onCancel(ColorPickerDialog dialog) {
            }

            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                textColor = color;
                editText.setTextColor(textColor);
            }
        });
        dialog.showPicker();
    }

    /**
     * Needs `activity` to be set already, since it reads the default size from resources; this
     * value becomes the fallback for the saved size.
     */
    public void bind(AppFileUtils.EffectType type, MediaSource currentItem, List<MediaSource> items) {
        this.currentItem = currentItem;
        this.items = items;
        this.mode = type;
        textSize = activity.getResources().getInteger(R.integer.message_box_text_default_size);
    }

    /**
     * Keeps the current `styleType` when switching fonts and stores the "fonts/" path under the
     * mode's key at once.
     */
    public void applyFont(int position) {
        typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontNames.get(position));
        editText.setTypeface(typeface, styleType);
        if (mode == AppFileUtils.EffectType.CAPTION) {
            PreferenceStore.putStringPref(AppFileUtils.captionFontKey, "fonts/" + fontNames.get(position));
        } else {
            PreferenceStore.putStringPref(AppFileUtils.messageFontKey, "fonts/" + fontNames.get(position));
        }
    }
}
