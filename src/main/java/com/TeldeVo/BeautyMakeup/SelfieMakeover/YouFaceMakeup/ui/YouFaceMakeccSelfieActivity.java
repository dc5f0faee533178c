/*
 * Runs a camera screen whose live OpenGL preview is drawn through an optional beauty filter and an
 * optional lookup filter, and whose captures are rendered again offscreen with the same filters
 * before being saved. onCreate restores four saved settings and builds the GL view and camera
 * controller. bindViews then wires every control and starts setupBeautyIcons and the background
 * filter load. Whenever the beauty level or filter index changes, refreshButtons rebuilds the
 * chain through buildFilterChain and gives it to the preview renderer. A capture runs takePhoto,
 * then the camera's JPEG callback, then savePhoto, which runs processAndSave on a new thread; that
 * thread calls buildFilterChain again, so the saved photo uses the settings current at that
 * moment.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.camera.CameraController;
import app.camera.CameraRenderer;
import app.camera.FilterGroup;
import app.camera.ImageFilter;
import app.camera.OffscreenRenderer;
import app.camera.WhitenFilter;
import app.lifecycle.ResumeHandler;
import app.res.DrawableIds;
import app.res.FilterFactory;
import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;
import app.res.effects.BeautyIcons;
import app.res.effects.ViewEffects;
import app.util.AppUtils;
import app.util.LogUtils;
import app.res.util.ImageUtils;
import app.util.PreferenceStore;
import app.util.ResourceLoader;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.YouFaceMakeccTimerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class YouFaceMakeccSelfieActivity extends Activity {

    /**
     * Assigned in onCreate and then used as the Context for toasts and for the views that
     * doFilterBar builds in code, so it must be set before either runs.
     */
    public static YouFaceMakeccSelfieActivity activeInstance;

    /**
     * onCreate adds glView to cameraLayout at full size.
     */
    public ViewGroup cameraLayout;
    public GLSurfaceView glView;

    /**
     * The renderer draws the preview. It takes its filter from refreshButtons and its
     * show-original flag from the touch handlers, and cameraController is built around it.
     */
    public CameraRenderer renderer;
    public CameraController cameraController;

    /**
     * beautySign shows the icon of the chosen beauty level beside the preview. refreshButtons
     * switches beautyButton and filterButton between their colour and gray icons.
     */
    public ImageView beautyButton, beautySign;
    public ImageView filterButton, stickerButton;
    public TextView statusText;
    public YouFaceMakeccTimerView timerView;

    /**
     * beautyBar and filterBar keep their highlighted child in their view tag. The toggle, capture
     * and Back handlers test the visibility of all three bars.
     */
    public ViewGroup beautyBar;
    public ViewGroup filterBar;
    public ViewGroup stickerBar;

    /**
     * filterIndex indexes filterNames, and beautyLevel is the position of an icon in the beauty
     * bar. A value of 0 means off for both, which is why every check tests for greater than 0. All
     * four values are seeded from preferences in onCreate.
     */
    public int filterIndex = 0, beautyLevel = 0, whitenValue = 0;
    public int timerSeconds = 0;

    public WhitenFilter whitenFilter = null;

    public SeekBar whitenSeekBar;

    /**
     * Both lists are synchronized because loadFilters fills them on a background thread while the
     * UI thread reads them. They match by index: bitmap i is the thumbnail of the filter named at
     * i.
     */
    public List<Bitmap> filterBitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
    public List<String> filterNames = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Called from the JPEG picture callback with the encoded bytes. The decoding, filtering and
     * writing are handed to a new thread so the callback returns at once. The boolean from
     * processAndSave is dropped, so a failed save shows up only in the log.
     */
    public void savePhoto(final String filename, final byte[] data, final Camera camera) {

        Toast.makeText(activeInstance, "Saving...", Toast.LENGTH_SHORT).show();

        Thread thread = new Thread() {
            public void run() {
                processAndSave(filename, data, camera);
            }
        };
        thread.start();

        // This runs right after the thread starts, not after the save ends, so the preview resumes
        // while the photo is still being processed.
        cameraController.resumePreview(1000);
    }

    /**
     * Gives each icon from BeautyIcons.viewIds a click handler and highlights the icon that
     * matches the saved beautyLevel. An icon's position in the array is its level: position 0
     * clears the sign and turns the beauty filter off, and position i shows icons[i]. For that
     * reason iconIds must be at least as long as viewIds.
     */
    public void setupBeautyIcons() {
        int[] ids = BeautyIcons.viewIds();
        final int[] icons = BeautyIcons.iconIds();

        // Clearing the tag means no icon counts as selected until the loop reaches beautyLevel. If
        // the saved level is past the last icon, none is highlighted.
        beautyBar.setTag(null);

        for (int index = 0; index < ids.length; index++) {
            final View icon = findViewById(ids[index]);
            // The final copy lets each anonymous listener capture its own iteration's index.
            final int i = index;

            icon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismissOverlays();

                    View selectedView = (View) beautyBar.getTag();

                    // Tapping the icon that is already selected returns before the preference
                    // write and the filter rebuild.
                    if (selectedView == icon) {
                        return;
                    }

                    if (selectedView != null) {
                        selectedView.setBackgroundDrawable(null);
                    }

                    // The tag moves from the old icon to the new one and only the new one gets the
                    // highlight, so only one icon stays highlighted.
                    beautyBar.setTag(icon);
                    icon.setBackgroundResource(DrawableIds.youfacemake_icon_num_bg);

                    if (i == 0) {
                        statusText.setText("None");
                        beautySign.setImageDrawable(null);
                        beautySign.setBackgroundDrawable(null);
                    } else {
                        statusText.setText("Beauty " + (i));
                        beautySign.setImageResource(icons[i]);
                        beautySign.setBackgroundResource(DrawableIds.youfacemake_icon_num_bg);
                    }

                    ViewEffects.hideAfter(statusText, 2000);

                    // The level is kept in the field and stored as "Camera_Beauty_Level", which
                    // onCreate reads back with a default of 2. refreshButtons then applies it to
                    // the preview.
                    beautyLevel = i;

                    PreferenceStore.putIntPref("Camera_Beauty_Level", beautyLevel);

                    refreshButtons();
                }
            });

            // This first pass repeats the highlight part of the click branch but skips the status
            // text, the preference write and refreshButtons. The preview filter is first applied
            // only when loadFilters finishes.
            if (beautyLevel == index) {
                beautyBar.setTag(icon);
                icon.setBackgroundResource(DrawableIds.youfacemake_icon_num_bg);

                if (index == 0) {
                    beautySign.setImageDrawable(null);
                    beautySign.setBackgroundDrawable(null);
                } else {
                    beautySign.setImageResource(icons[index]);
                    beautySign.setBackgroundResource(DrawableIds.youfacemake_icon_num_bg);
                }
            }
        }
    }

    /**
     * Lists the files under "beauty_texel_ics" off the UI thread, decodes each one as a thumbnail
     * and derives a display name from it. For example, "beauty_texel_ics/01-Warm.png" becomes
     * "01-Warm.png" after the last slash, then "01-Warm" without the extension, then "Warm"
     * because index 2 is a hyphen. buildFilterChain later uses that name to find
     * "beauty_texel/Warm.png". Any exception ends the loop but keeps the entries already added,
     * and the task returns true either way.
     */
    public void loadFilters() {
        LogUtils.log("YouFaceMakeccSelfieActivity", "# doInitFilterBar... ");

        new AsyncTask<Void, Void, Boolean>() {
            protected Boolean doInBackground(Void... params) {
                try {
                    List<String> list = new ArrayList<String>();
                    ResourceLoader.listFiles("beauty_texel_ics", list);

                    for (int i = 0; i < list.size(); i++) {
                        String path = list.get(i);
                        Bitmap bitmap = ResourceLoader.loadBitmap(path, 1);
                        filterBitmaps.add(bitmap);

                        String filterName = path.substring(path.lastIndexOf('/') + 1);
                        int index = filterName.lastIndexOf('.');

                        // Testing index > 0 leaves a name that starts with its only dot, such as
                        // ".png", whole instead of emptying it.
                        if (index > 0) {
                            filterName = filterName.substring(0, index);
                        }

                        // drop a two-character prefix such as "01-"
                        if (filterName.charAt(2) == '-') {
                            filterName = filterName.substring(3);
                        }

                        filterNames.add(filterName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }

            // Runs on the UI thread. It builds the bar, briefly shows the restored filter's name
            // when it is not 0, then calls refreshButtons. This is the first point where
            // filterNames can resolve filterIndex, so the saved filter reaches the preview here.
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                doFilterBar();

                if (filterIndex > 0) {
                    statusText.setText(filterNames.get(filterIndex));
                    ViewEffects.hideAfter(statusText, 2000);
                }

                refreshButtons();
            }

            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute();
    }

    /**
     * Adds one 65dp clickable cell per filter name to the filter box, each holding a 45dp
     * thumbnail above a white one-line label. Cells are appended without clearing the box, so each
     * call adds a full set. Tapping a cell records its index, stores it as "Camera_Beauty_Filter"
     * and rebuilds the filters. Choosing the first cell (index 0) leaves no lookup filter applied,
     * whatever its thumbnail shows.
     */
    public void doFilterBar() {
        ViewGroup filterBox = (ViewGroup) findViewById(ViewIds.youfacemake_view_filter_box);
        try {
            int iconDp = AppUtils.dpToPx(45);
            int spaceDp = AppUtils.dpToPx(2);

            // Every cell shares this one params object, which works because all cells have the
            // same size.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(65), AppUtils.dpToPx(65));

            for (int i = 0; i < filterNames.size(); i++) {
                final int index = i;
                final LinearLayout linearLayout = new LinearLayout(activeInstance);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setLayoutParams(linearParams);
                linearLayout.setPadding(0, spaceDp, 0, spaceDp);

                linearLayout.setClickable(true);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dismissOverlays();
                        try {
                            ViewGroup selectedGroup = (ViewGroup) filterBar.getTag();

                            if (selectedGroup != null) {
                                // Tapping the cell that is already selected returns before
                                // anything is stored or rebuilt.
                                if (selectedGroup == linearLayout) {
                                    return;
                                }

                                selectedGroup.setBackgroundDrawable(null);
                            }

                            filterBar.setTag(linearLayout);
                            linearLayout.setBackgroundResource(DrawableIds.youfacemake_icon_selected);
                            statusText.setText(filterNames.get(index));
                            ViewEffects.hideAfter(statusText, 2000);
                            filterIndex = index;
                            PreferenceStore.putIntPref("Camera_Beauty_Filter", filterIndex);
                            refreshButtons();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Restores the highlight for the saved index directly, without running the click
                // handler.
                if (filterIndex == i) {
                    filterBar.setTag(linearLayout);
                    linearLayout.setBackgroundResource(DrawableIds.youfacemake_icon_selected);
                }

                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(iconDp, iconDp);
                ImageView imageView = new ImageView(activeInstance);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                int space = AppUtils.dpToPx(2);
                imageView.setPadding(space, space, space, space);
                // Looks up the thumbnail with the same index as the label, so the two lists must
                // stay aligned.
                imageView.setImageBitmap(filterBitmaps.get(i));

                linearLayout.addView(imageView);

                LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView labelView = new TextView(activeInstance);
                labelView.setLayoutParams(labelParams);
                labelView.setMaxLines(1);
                labelView.setTextColor(Color.WHITE);
                labelView.setTextSize(11.0F);
                labelView.setText(filterNames.get(i));

                linearLayout.addView(labelView);
                filterBox.addView(linearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycles every thumbnail and then empties both lists. After this, filterNames.get in
     * buildFilterChain throws, so that method returns null.
     */
    public void releaseFilters() {
        try {
            for (int i = 0; i < filterBitmaps.size(); i++) {
                filterBitmaps.get(i).recycle();
            }

            filterBitmaps.clear();
            filterNames.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissOverlays() {
    }

    /**
     * Reached from the home button, and from Back when no bar is open. The thumbnails are freed
     * before the activity finishes.
     */
    public void exitSelfie() {
        try {
            releaseFilters();
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the help dialog, which closes on a tap outside it.
     */
    public void showCamInfoDialog() {
        final Dialog dialog = new Dialog(this, StyleIds.youfacemake_dialog_style);
        dialog.setContentView(LayoutIds.youfacemake_camera_help_dialog);

        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // With TOP | RIGHT gravity, x and y become offsets from the right and top edges: 5dp in
        // from the right and 50dp down.
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.x = AppUtils.dpToPx(5);
        lp.y = AppUtils.dpToPx(50);

        dialog.show();
    }

    /**
     * Gives the preview renderer a new chain built from both settings, then sets each button's
     * icon to colour when its setting is on and gray when it is off. For example, beautyLevel 2
     * with filterIndex 0 gives a colour beauty icon, a gray filter icon and a beauty-only chain.
     * Any exception is logged and the current state is left as it is.
     */
    public final void refreshButtons() {
        try {
            ImageFilter flt = buildFilterChain();
            renderer.setFilter(flt);

            if (beautyLevel > 0) {
                beautyButton.setImageResource(DrawableIds.youfacemake_icon_cam_beauty);
            } else {
                beautyButton.setImageResource(DrawableIds.youfacemake_icon_cam_beauty_gray);
            }

            if (filterIndex > 0) {
                filterButton.setImageResource(DrawableIds.youfacemake_icon_cam_filter);
            } else {
                filterButton.setImageResource(DrawableIds.youfacemake_icon_cam_filter_gray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between four cases. When both settings are on, it builds a FilterGroup with the
     * beauty filter first and then the lookup "beauty_texel/<name>.png" at 0.5F. When only one is
     * on, that filter is returned alone. When neither is on, it returns null. The name is looked
     * up before any branch, so if filterNames does not hold filterIndex, the exception is caught
     * and null comes back even when beautyLevel > 0.
     */
    public final ImageFilter buildFilterChain() {
        try {
            String texel = filterNames.get(filterIndex);
            ImageFilter filter = null;

            // For example, beautyLevel 3 with filterIndex 2 and filterNames[2] equal to "Warm"
            // gives a group of the level-3 beauty filter followed by the lookup of
            // "beauty_texel/Warm.png".
            if (filterIndex > 0 && beautyLevel > 0) {
                FilterGroup filterGroup = new FilterGroup();
                filterGroup.addFilter(FilterFactory.createBeautyFilter(beautyLevel));
                filterGroup.addFilter(FilterFactory.createLookupFilter(String.format("%s/%s.png", "beauty_texel", texel), 0.5F));

                return filterGroup;
            } else if (beautyLevel > 0) {
                filter = FilterFactory.createBeautyFilter(beautyLevel);
            } else if (filterIndex > 0) {
                filter = FilterFactory.createLookupFilter(String.format("%s/%s.png", "beauty_texel", texel), 0.5F);
            }

            return filter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Finds every control, attaches its listener and sets the timer button to match timerSeconds,
     * then calls setupBeautyIcons and loadFilters. Those two use beautyBar, beautySign, statusText
     * and filterBar, so the lookups above must come first, and everything here needs
     * setContentView to have run.
     */
    public void bindViews() {
        View.OnClickListener clickListener = null;

        beautyBar = (ViewGroup) findViewById(ViewIds.youfacemake_view_beauty_bar);
        beautyButton = (ImageView) findViewById(ViewIds.youfacemake_view_beauty);
        beautySign = (ImageView) findViewById(ViewIds.youfacemake_img_be_sign);

        filterBar = (ViewGroup) findViewById(ViewIds.youfacemake_view_filter_bar);
        filterButton = (ImageView) findViewById(ViewIds.youfacemake_view_filter);

        stickerBar = (ViewGroup) findViewById(ViewIds.youfacemake_view_sticker_bar);
        stickerButton = (ImageView) findViewById(ViewIds.youfacemake_view_sticker);

        statusText = (TextView) findViewById(ViewIds.youfacemake_tview_message);

        timerView = (YouFaceMakeccTimerView) findViewById(ViewIds.youfacemake_timer_view);
        // timerListener is an instance-field initializer, so it is already set when onCreate
        // reaches this line.
        timerView.setTimerListener(timerListener);

        ImageButton webcam = (ImageButton) findViewById(ViewIds.youfacemake_btn_switch);
        webcam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissOverlays();
                cameraController.switchCamera();
            }
        });

        ImageButton homepage = (ImageButton) findViewById(ViewIds.youfacemake_btn_homepage);
        homepage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitSelfie();
            }
        });

        whitenSeekBar = (SeekBar) findViewById(ViewIds.youfacemake_sb_whiten);
        whitenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made in code are ignored, such as the setProgress call below that
                // restores whitenValue, so only a user's drag updates the value.
                if (fromUser == false) {
                    return;
                }

                whitenValue = progress;

                if (whitenFilter != null) {
                    whitenFilter.setLevel(whitenValue);
                    // whitenFilter is never assigned in this class, so this branch does not run
                    throw null;
                }
            }
        });

        // Puts the slider at the restored whitenValue. Because fromUser is false here, the
        // listener returns early.
        whitenSeekBar.setProgress(whitenValue);

        final ImageButton timerButton = (ImageButton) findViewById(ViewIds.youfacemake_btn_timer);
        // Cycles through the states OFF, 3S, 6S and back to OFF, using the button tag as the
        // current state. Each step stores "Camera_Timer_Value" and briefly shows the new setting.
        // An unexpected tag or other failure shows an error toast.
        timerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String timer = (String) timerButton.getTag();

                    if (timer.equals("OFF")) {
                        timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_3s);
                        timerButton.setTag("3S");

                        timerSeconds = 3;
                    } else if (timer.equals("3S")) {
                        timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_6s);
                        timerButton.setTag("6S");

                        timerSeconds = 6;
                    } else if (timer.equals("6S")) {
                        timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_off);
                        timerButton.setTag("OFF");

                        // Going from 6S to OFF cancels any countdown that is already running on
                        // the timer view.
                        if (timerSeconds > 0) timerView.cancel();

                        timerSeconds = 0;
                    }

                    PreferenceStore.putIntPref("Camera_Timer_Value", timerSeconds);

                    if (timerSeconds == 0) {
                        statusText.setText("Timer: OFF");
                    } else {
                        statusText.setText("Timer: " + timerSeconds + "s");
                    }

                    ViewEffects.hideAfter(statusText, 2000);
                } catch (Exception e) {
                    Toast.makeText(activeInstance, "Error occurred!", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        });

        // Sets the starting tag from the restored timerSeconds. The click handler reads its state
        // only from this tag.
        if (timerSeconds == 0) {
            timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_off);
            timerButton.setTag("OFF");
        } else if (timerSeconds == 3) {
            timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_3s);
            timerButton.setTag("3S");
        } else if (timerSeconds == 6) {
            timerButton.setImageResource(DrawableIds.youfacemake_icon_camtimer_6s);
            timerButton.setTag("6S");
        }

        ImageButton camInfo = (ImageButton) findViewById(ViewIds.youfacemake_btn_cam_info);
        camInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissOverlays();
                showCamInfoDialog();
            }
        });

        ImageButton compareButton = (ImageButton) findViewById(ViewIds.youfacemake_btn_compare);
        // Every action returns true so the button keeps getting the gesture's events. If DOWN
        // returned false, the UP or CANCEL that turns the original view off would not arrive.
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        statusText.setText("Original");
                        ViewEffects.hideAfter(statusText, 1000);
                        renderer.setShowOriginal(true);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        renderer.setShowOriginal(false);
                        return true;
                }

                return true;
            }
        });

        // Sticker toggle: it closes the filter bar if that is open, otherwise the beauty bar, and
        // then flips the sticker bar, sliding it in when it opens. One else-if is enough because
        // the toggles close any other open bar before opening theirs.
        clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                dismissOverlays();

                int visibility = filterBar.getVisibility();
                int stateIcon = DrawableIds.youfacemake_btn_icon_state;

                if (visibility == View.VISIBLE) {
                    filterBar.setVisibility(View.GONE);
                    filterButton.setBackgroundResource(stateIcon);
                } else if (beautyBar.getVisibility() == View.VISIBLE) {
                    beautyBar.setVisibility(View.GONE);
                    beautyButton.setBackgroundResource(stateIcon);
                }

                visibility = stickerBar.getVisibility();

                if (visibility == View.GONE) {
                    stickerBar.setVisibility(View.VISIBLE);
                    stickerButton.setBackgroundResource(DrawableIds.youfacemake_icon_selected);
                    ViewEffects.slideIn(stickerBar, 500, ViewEffects.Direction.BOTTOM);
                } else {
                    stickerBar.setVisibility(View.GONE);
                    stickerButton.setBackgroundResource(stateIcon);
                }
            }
        };

        stickerButton.setOnClickListener(clickListener);

        // Beauty toggle, in the same pattern: it closes the open filter or sticker bar, then flips
        // the beauty bar.
        clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                dismissOverlays();

                int visibility = filterBar.getVisibility();
                int stateIcon = DrawableIds.youfacemake_btn_icon_state;

                if (visibility == View.VISIBLE) {
                    filterBar.setVisibility(View.GONE);
                    filterButton.setBackgroundResource(stateIcon);
                } else if (stickerBar.getVisibility() == View.VISIBLE) {
                    stickerBar.setVisibility(View.GONE);
                    stickerButton.setBackgroundResource(stateIcon);
                }

                visibility = beautyBar.getVisibility();

                if (visibility == View.GONE) {
                    beautyBar.setVisibility(View.VISIBLE);
                    beautyButton.setBackgroundResource(DrawableIds.youfacemake_icon_selected);
                    ViewEffects.slideIn(beautyBar, 500, ViewEffects.Direction.BOTTOM);
                } else {
                    beautyBar.setVisibility(View.GONE);
                    beautyButton.setBackgroundResource(stateIcon);
                }
            }
        };

        beautyButton.setOnClickListener(clickListener);

        // Filter toggle, in the same pattern: it closes the open beauty or sticker bar, then flips
        // the filter bar.
        clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                dismissOverlays();

                int visibility = beautyBar.getVisibility();
                int stateIcon = DrawableIds.youfacemake_btn_icon_state;

                if (visibility == View.VISIBLE) {
                    beautyBar.setVisibility(View.GONE);
                    beautyButton.setBackgroundResource(stateIcon);
                } else if (stickerBar.getVisibility() == View.VISIBLE) {
                    stickerBar.setVisibility(View.GONE);
                    stickerButton.setBackgroundResource(stateIcon);
                }

                visibility = filterBar.getVisibility();

                if (visibility == View.GONE) {
                    filterBar.setVisibility(View.VISIBLE);
                    ViewEffects.slideIn(filterBar, 500, ViewEffects.Direction.BOTTOM);
                    filterButton.setBackgroundResource(DrawableIds.youfacemake_icon_selected);
                } else {
                    filterBar.setVisibility(View.GONE);
                    filterButton.setBackgroundResource(stateIcon);
                }
            }
        };

        filterButton.setOnClickListener(clickListener);

        // Closes an open filter or beauty bar, leaving the sticker bar as it is. With a timer set
        // it starts the countdown, whose onFinish calls takePhoto; otherwise it shoots right away.
        ImageButton capture = (ImageButton) findViewById(ViewIds.youfacemake_btn_capture);
        capture.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int visibility = filterBar.getVisibility();
                int stateIcon = DrawableIds.youfacemake_btn_icon_state;

                if (visibility == View.VISIBLE) {
                    filterBar.setVisibility(View.GONE);
                    filterButton.setBackgroundResource(stateIcon);
                } else if (beautyBar.getVisibility() == View.VISIBLE) {
                    beautyBar.setVisibility(View.GONE);
                    beautyButton.setBackgroundResource(stateIcon);
                }

                if (timerSeconds > 0) {
                    timerView.start(timerSeconds);
                } else {
                    takePhoto();
                }
            }
        });

        // loadFilters returns at once; the filter bar is filled later on the UI thread.
        setupBeautyIcons();

        loadFilters();
    }

    /**
     * Runs on the thread started by savePhoto. It reads rotation and mirroring from the controller
     * and decodes the JPEG within 1600 by 1600. It renders offscreen with a new filter chain,
     * reads back the bitmap, writes it to the path and registers the file with the media scanner.
     * It returns true on success and false after logging any exception.
     */
    public boolean processAndSave(String photo, byte[] photoData, Camera camera) {
        try {
            int orientation = cameraController.getRotation();
            boolean flip = cameraController.isMirrored();

            Bitmap bitmap = ImageUtils.decodeSized(photoData, 1600, 1600);
            int photoWidth, photoHeight;

            // For a quarter turn the output is sized with width and height swapped: a 1600x1200
            // decode at rotation 90 gives a 1200x1600 target. Math.abs also catches negative
            // values such as -90.
            if (Math.abs(orientation) == 90 || Math.abs(orientation) == 270) {
                photoWidth = bitmap.getHeight();
                photoHeight = bitmap.getWidth();
            } else {
                photoWidth = bitmap.getWidth();
                photoHeight = bitmap.getHeight();
            }

            OffscreenRenderer photoProcessor = new OffscreenRenderer();
            photoProcessor.setSize(photoWidth, photoHeight);
            photoProcessor.setImage(bitmap, orientation, flip, false);
            // The decoded bitmap is recycled straight after setImage, so any later use of it would
            // need this call moved.
            bitmap.recycle();

            ImageFilter flt = buildFilterChain();

            if (flt != null) {
                // Only a FilterGroup gets prepare before it is set; a single filter is passed
                // straight through.
                if (flt instanceof FilterGroup) {
                    ((FilterGroup) flt).prepare();
                }

                photoProcessor.setFilter(flt);
            }

            photoProcessor.render();

            Bitmap finalImage = photoProcessor.getBitmap();

            // The result is read with getBitmap before release, so it is taken before the
            // offscreen renderer is torn down.
            photoProcessor.release();

            ImageUtils.saveBitmap(finalImage, photo);

            finalImage.recycle();

            AppUtils.scanMediaFile(photo);
            System.gc();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Makes both volume keys act as a shutter. They shoot only on ACTION_DOWN, but return true for
     * both down and up, so the system never sees them. These keys skip the timer. Any other key,
     * including Back, goes to super, which passes it on to onKeyDown.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            int keyCode = event.getKeyCode();

            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (action == KeyEvent.ACTION_DOWN) {
                        takePhoto();
                    }

                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_DOWN) {
                        takePhoto();
                    }

                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * setContentView comes first so later lookups find views, and activeInstance is set before the
     * controller and views use it. If GL setup throws, the rest of the try is skipped but
     * bindViews still runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.youfacemake_activity_capture);

        // The scaleActivity call with 0.60F comes after the layout is set and before any camera
        // setup.
        activeInstance = this;
        AppUtils.scaleActivity(this, 0.60F);

        try {
            // When nothing is stored, the defaults are beauty level 2, no lookup filter, whiten 50
            // and the timer off.
            beautyLevel = PreferenceStore.getIntPref("Camera_Beauty_Level", 2);
            filterIndex = PreferenceStore.getIntPref("Camera_Beauty_Filter", 0);
            whitenValue = PreferenceStore.getIntPref("Camera_Whiten_Value", 50);
            timerSeconds = PreferenceStore.getIntPref("Camera_Timer_Value", 0);

            renderer = new CameraRenderer();
            renderer.setFrameListener(new CameraRenderer.FrameListener() {
                public void onFrameDrawn() {
                }

                public void onPreviewFrame(byte[] data, Camera camera) {
                }
            });

            cameraController = new CameraController(activeInstance, renderer);

            glView = new GLSurfaceView(this);
            // OpenGL ES 2 with an RGBA8888 surface, a 16-bit depth buffer and no stencil. The
            // preview redraws every frame.
            glView.setEGLContextClientVersion(2);
            glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            glView.getHolder().setFormat(PixelFormat.RGBA_8888);
            glView.setRenderer(renderer);
            glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            glView.requestRender();

            // Holding anywhere on the preview shows the unfiltered frame, as the compare button
            // does, but here the "Original" text is not set to hide.
            glView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        default:
                            return true;
                        case MotionEvent.ACTION_DOWN:
                            statusText.setText("Original");
                            renderer.setShowOriginal(true);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            renderer.setShowOriginal(false);
                            return true;
                    }
                }
            });

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            cameraLayout = (ViewGroup) findViewById(ViewIds.youfacemake_camera_layout);
            cameraLayout.addView(glView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindViews();
    }

    /**
     * Releases the renderer and stops the camera controller; the controller is also stopped in
     * onPause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        renderer.release();
        cameraController.stop();
    }

    /**
     * Back closes the first open bar, checking the filter, sticker and beauty bars in that order.
     * Only when none is open does it call exitSelfie. It returns true in every Back case, so the
     * default Back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int visibility = filterBar.getVisibility();
            int stateIcon = DrawableIds.youfacemake_btn_icon_state;

            if (visibility == View.VISIBLE) {
                filterBar.setVisibility(View.GONE);
                filterButton.setBackgroundResource(stateIcon);
            } else if (stickerBar.getVisibility() == View.VISIBLE) {
                stickerBar.setVisibility(View.GONE);
                stickerButton.setBackgroundResource(stateIcon);
            } else if (beautyBar.getVisibility() == View.VISIBLE) {
                beautyBar.setVisibility(View.GONE);
                beautyButton.setBackgroundResource(stateIcon);
            } else {
                exitSelfie();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Stopping the camera here pairs with the start in onResume, so the camera is held only while
     * the screen is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        cameraController.stop();
    }

    /**
     * Starts the camera each time the activity returns to the foreground, then passes the activity
     * to ResumeHandler.
     */
    @Override
    public void onResume() {
        super.onResume();
        cameraController.start();

        ResumeHandler.onActivityResumed(activeInstance);
    }

    /**
     * Builds the target path and asks the controller's camera for a picture. Only the JPEG
     * callback does any work; the shutter and raw callbacks are empty. Errors from getCamera or
     * takePicture are only logged.
     */
    public void takePhoto() {
        try {
            // The name is "Photo_", then a two-digit year, month, day, hour, minute and second,
            // then ".jpg", which is quoted in the pattern so it is printed as written. Two shots
            // in the same second get the same name. The name is joined to saveDir with no
            // separator added.
            final String imgName = "Photo_" + new SimpleDateFormat("yyMMddHHmmss'.jpg'").format(new Date());
            final String snapshot = YouFaceMakeccSplashActivity.saveDir + imgName;

            Camera camera = cameraController.getCamera();
            // Camera.takePicture takes the shutter, raw and JPEG callbacks in that order; the
            // third one carries the encoded bytes to savePhoto.
            camera.takePicture(new Camera.ShutterCallback() {
                public void onShutter() {
                }
            }, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera pictureCamera) {
                }
            }, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera pictureCamera) {
                    savePhoto(snapshot, data, pictureCamera);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer view calls this listener. onTick does nothing, and onFinish briefly shows
     * "Captured" and then takes the photo.
     */
    public final YouFaceMakeccTimerView.TimerListener timerListener = new YouFaceMakeccTimerView.TimerListener() {
        @Override
        public void onTick(int i) {
        }

        @Override
        public void onFinish() {
            YouFaceMakeccSelfieActivity.this.statusText.setText("Captured");
            ViewEffects.hideAfter(statusText, 2000);

            takePhoto();
        }
    };
}
