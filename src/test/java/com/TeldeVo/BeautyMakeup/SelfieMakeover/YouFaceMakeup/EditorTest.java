/*
 * Drives YouFaceMakeccCreativeActivity under Robolectric. Each test writes a solid-colour photo to
 * a temporary folder, opens it through an edit or share intent, taps the editor's buttons, then
 * inspects mainBitmap, layerBitmap and the dialog fragments found by tag. Loading and drawing
 * finish later than the taps, so the helpers poll with waitFor and idle the main looper between
 * tries. The controller is kept so that a test can recreate the activity, as on a rotation, and
 * pick up the restored dialog.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccCreativeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.share.util.AppFileUtils;

/** The photo editor as a user meets it: a photo opened from another app, then each button. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The photo's only colour, so any pixel equal to it belongs to the photo rather than to a
     * border, sticker or text.
     */
    static final int PHOTO = Color.rgb(10, 120, 200);
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Replaced by each open and by each recreation, so the helpers always read the current
     * activity.
     */
    YouFaceMakeccCreativeActivity act;
    ActivityController<YouFaceMakeccCreativeActivity> controller;

    /**
     * ImageLoader is a process-wide singleton; destroying it after each test keeps the next
     * activity from reusing its old configuration.
     */
    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void stickerTapPutsThatStickerOnThePhoto() throws Exception {
        openPhoto(edit(photo("p.png", 100, 80)));
        // The main view shows mainBitmap itself, and the bitmap's centre has the photo colour.
        assertSame(act.mainBitmap, ((BitmapDrawable) act.mainView.getDrawable()).getBitmap());
        assertEquals(PHOTO, act.mainBitmap.getPixel(50, 40));

        DialogFragment d = tap(R.id.btn_sticker, "sticker");
        assertEquals(3, ((GridView) find(d, R.id.grid_sticker)).getCount());
        int sticker = pickSecondSticker(d);
        // The picked sticker lands centred on the layer, while pixel (2,40) near the left edge
        // stays transparent.
        assertEquals(sticker, act.layerBitmap.getPixel(50, 40));
        assertEquals(0, act.layerBitmap.getPixel(2, 40));
        assertClosed("sticker");
    }

    @Test
    public void borderPreviewsSizesColoursAppliesAndCancels() throws Exception {
        openPhoto(edit(photo("p.png", 100, 80)));
        DialogFragment d = tap(R.id.btn_border, "border");
        AppStartTest.assertButtonsHaveWords(d.getView());
        TextView size = find(d, R.id.tv_border_size);
        // The default border is 15 px of white on every side: 100x80 becomes 130x110, with (14,14)
        // still border and (15,15) already photo.
        Bitmap b = preview(d, 130, 110);
        assertEquals("Border size: 15", size.getText().toString());
        assertEquals(Color.WHITE, b.getPixel(14, 14));
        assertEquals(PHOTO, b.getPixel(15, 15));

        // Cancelling the colour picker keeps white; confirming it turns the border black.
        pickBlack(d, R.id.btn_border_color, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.WHITE, preview(d, 130, 110).getPixel(14, 14));
        pickBlack(d, R.id.btn_border_color, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, preview(d, 130, 110).getPixel(14, 14));
        // One step up gives 16, so the preview grows to 132x112 and (15,15) is now border.
        click(d, R.id.btn_border_size_add);
        assertEquals("Border size: 16", size.getText().toString());
        assertEquals(Color.BLACK, preview(d, 132, 112).getPixel(15, 15));
        // Seventeen steps down from 16 stop at 0 rather than going negative, and the preview
        // returns to the photo's own 100x80. One step up then gives 102x82.
        for (int i = 0; i < 17; i++) {
            click(d, R.id.btn_border_size_sub);
        }
        assertEquals("Border size: 0", size.getText().toString());
        preview(d, 100, 80);
        click(d, R.id.btn_border_size_add);
        preview(d, 102, 82);

        // Applying replaces mainBitmap with the bordered image and leaves no layer.
        click(d, R.id.btn_apply_border);
        assertClosed("border");
        assertEquals(102, act.mainBitmap.getWidth());
        assertEquals(Color.BLACK, act.mainBitmap.getPixel(0, 0));
        assertEquals(PHOTO, act.mainBitmap.getPixel(1, 1));
        assertNull(act.layerBitmap);

        // Opening the border dialog again and cancelling brings back the unbordered photo, 100
        // wide; waitFor allows for it arriving later.
        click(tap(R.id.btn_border, "border"), R.id.btn_cancel_border);
        assertClosed("border");
        waitFor(() -> act.mainBitmap.getWidth() == 100);
    }

    @Test
    public void templateBorderIsLockedToStickerAndAddedOnTheLayer() throws Exception {
        // A collage intent locks the sticker checkbox on. Applying then draws the border onto the
        // layer and keeps mainBitmap as the same object: pixel (50,3), inside the 15 px edge, is
        // white, and the centre is photo.
        openPhoto(edit(photo("p.png", 100, 80))
                .putExtra("IntentType", AppFileUtils.IntentType.INTENT_COLLAGE));
        Bitmap photo = act.mainBitmap;
        DialogFragment d = tap(R.id.btn_border, "border");
        CheckBox box = find(d, R.id.checkbox_sticker);
        assertTrue(box.isChecked());
        assertFalse(box.isClickable());
        preview(d, 130, 110);
        click(d, R.id.btn_apply_border);
        assertSame(photo, act.mainBitmap);
        assertEquals(Color.WHITE, act.layerBitmap.getPixel(50, 3));
        assertEquals(PHOTO, act.layerBitmap.getPixel(50, 40));
    }

    /** A missing file fails Border's own check, a file that is no image fails the loader. */
    @Test
    public void unloadablePhotoShowsCanNotAddImage() throws Exception {
        File bad = tmp.newFile("bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("no image".getBytes());
        }
        for (File f : new File[] { new File(tmp.getRoot(), "missing.png"), bad }) {
            // The toast count is taken for each case. Opening shows one toast and leaves
            // mainBitmap null, and the border button shows a second.
            int shown = ShadowToast.shownToastCount();
            open(edit(f));
            waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
            assertNull(act.mainBitmap);
            tap(R.id.btn_border, "border");
            waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
            assertEquals("Can not add image", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sharedJpegShowsAndBorderTurnsItByExif() throws Exception {
        File f = photo("p.jpg", 100, 80);
        ExifInterface exif = new ExifInterface(f.getPath());
        // EXIF marks a 90 degree turn. mainBitmap stays 100 wide, while the border preview uses
        // the turned 80x100 photo plus 15 px on each side, giving 110x130.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        openPhoto(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f)));
        assertEquals(100, act.mainBitmap.getWidth());
        preview(tap(R.id.btn_border, "border"), 110, 130);
    }

    @Test
    public void textIsStyledAndPutOnThePhoto() throws Exception {
        openPhoto(edit(photo("p.png", 400, 300)));
        DialogFragment d = tap(R.id.btn_text, "message");
        EditText ed = find(d, R.id.ed_content);
        TextView size = find(d, R.id.tv_font_size);
        ed.setText("Hello");
        // Bold followed by italic leaves italic alone, so the style buttons replace each other
        // rather than combine.
        click(d, R.id.btn_type_bold);
        assertTrue(ed.getTypeface().isBold());
        click(d, R.id.btn_type_italic);
        assertTrue(ed.getTypeface().isItalic() && !ed.getTypeface().isBold());
        // The size starts at 25: one add shows 26, two subs then show 24, and the edit box's text
        // size is 24 scaled pixels.
        click(d, R.id.btn_add);
        assertEquals("Font size: 26", size.getText().toString());
        click(d, R.id.btn_sub);
        click(d, R.id.btn_sub);
        assertEquals("Font size: 24", size.getText().toString());
        assertEquals(24 * act.getResources().getDisplayMetrics().scaledDensity, ed.getTextSize(), 0.01);
        pickBlack(d, R.id.btn_color_selector, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLACK, ed.getCurrentTextColor());
        // In the monospace font narrow and wide letters measure the same, which shows the font was
        // applied.
        chooseFont(d, "mono.ttf");
        assertEquals(ed.getPaint().measureText("iii"), ed.getPaint().measureText("WWW"), 0.01);

        // taps and shown pair up by index; the 0 entry samples the starting background before any
        // button is pressed.
        int[] taps = { 0, R.id.btn_back, R.id.btn_next, R.id.btn_next, R.id.btn_next, R.id.btn_next, R.id.btn_back };
        int[] shown = new int[taps.length];
        for (int i = 0; i < taps.length; i++) {
            if (taps[i] != 0) {
                click(d, taps[i]);
            }
            shown[i] = ((BitmapDrawable) ed.getBackground()).getBitmap().getPixel(0, 0);
        }
        int none = shown[0], bg1 = Color.rgb(255, 205, 210), bg2 = Color.rgb(200, 230, 201), bg3 = Color.rgb(187, 222, 251);
        // Back first keeps no background; next stops at the last.
        assertEquals(Arrays.toString(new int[] { none, none, bg1, bg2, bg3, bg3, bg2 }), Arrays.toString(shown));

        // Applying draws both the black text and the chosen second background onto the layer, and
        // clears textDialogShowing.
        click(d, R.id.btn_apply);
        assertClosed("message");
        assertTrue(count(act.layerBitmap, Color.BLACK) > 20);
        assertTrue(count(act.layerBitmap, bg2) > 1000);
        assertFalse(act.textDialogShowing);
    }

    @Test
    public void textDialogComesBackInTextModeAfterTurning() throws Exception {
        openPhoto(edit(photo("p.png", 400, 300)));
        // After recreation the restored dialog is still in text mode: Next gives the first
        // background, and applying draws the text with that background.
        DialogFragment d = turnWith(R.id.btn_text, "message");
        EditText ed = find(d, R.id.ed_content);
        click(d, R.id.btn_next);
        assertEquals(Color.rgb(255, 205, 210), ((BitmapDrawable) ed.getBackground()).getBitmap().getPixel(0, 0));
        ed.setText("Hello");
        pickBlack(d, R.id.btn_color_selector, DialogInterface.BUTTON_POSITIVE);
        click(d, R.id.btn_apply);
        assertClosed("message");
        assertTrue(count(act.layerBitmap, Color.BLACK) > 20);
        assertTrue(count(act.layerBitmap, Color.rgb(255, 205, 210)) > 1000);
    }

    @Test
    public void stickerBorderAndRewardDialogsComeBackAfterTurning() throws Exception {
        openPhoto(edit(photo("p.png", 100, 80)));
        // The border dialog survives recreation, and its default 15 px border still applies,
        // widening 100 to 130.
        DialogFragment d = turnWith(R.id.btn_border, "border");
        preview(d, 130, 110);
        click(d, R.id.btn_apply_border);
        assertClosed("border");
        assertEquals(130, act.mainBitmap.getWidth());

        // The restored reward dialog is the one the activity holds in rewardDialog, and its cancel
        // button closes it.
        d = turnWith(R.id.btn_rewards, "reward");
        assertSame(d, act.rewardDialog);
        click(d, R.id.cancel_video_reward_btn);
        assertClosed("reward");

        // The restored sticker dialog still places a sticker and closes.
        pickSecondSticker(turnWith(R.id.btn_sticker, "sticker"));
        assertClosed("sticker");
    }

    @Test
    public void captionIsDrawnOverTheCaptionBackground() throws Exception {
        openPhoto(edit(photo("p.png", 400, 300)));
        DialogFragment d = tap(R.id.btn_caption, "message");
        AppStartTest.assertButtonsHaveWords(d.getView());
        EditText ed = find(d, R.id.ed_content);
        // Caption mode hides the background Next button.
        assertEquals(View.GONE, find(d, R.id.btn_next).getVisibility());
        ed.setText("Hi");
        click(d, R.id.btn_add);
        pickBlack(d, R.id.btn_color_selector, DialogInterface.BUTTON_POSITIVE);
        chooseFont(d, "mono.ttf");
        click(d, R.id.btn_type_bold);
        click(d, R.id.btn_gravity_left);
        click(d, R.id.btn_apply);
        assertClosed("message");

        Bitmap layer = act.layerBitmap;
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create(Typeface.createFromAsset(act.getAssets(), "fonts/mono.ttf"), Typeface.BOLD));
        paint.setTextSize(26 * act.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics m = paint.getFontMetrics();
        // Expected top of the caption strip: one line of text plus half the text size up from the
        // 300 px bottom, using the same font, style and size the dialog was given.
        int top = (int) (300 - (m.descent - m.ascent) - paint.getTextSize() / 2);
        // Above the strip the layer is transparent; from just below the strip's top down to the
        // last row, the right edge is white.
        assertEquals(0, layer.getPixel(200, top - 1));
        assertEquals(Color.WHITE, layer.getPixel(399, top + 1));
        assertEquals(Color.WHITE, layer.getPixel(399, 299));
        // ink starts inverted so the first black pixel sets its bounds. If no black pixel is
        // found, its width stays negative and the size checks fail.
        Rect ink = new Rect(400, 300, 0, 0), expected = new Rect();
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                if (layer.getPixel(x, y) == Color.BLACK) {
                    ink.union(x, y);
                }
            }
        }
        paint.getTextBounds("Hi", 0, 2, expected);
        // Left alignment puts the text near the left edge, and the inked box matches the measured
        // bounds of "Hi" within 3 px.
        assertTrue(ink.top > top && ink.left < 30);
        assertEquals(expected.width(), ink.width(), 3);
        assertEquals(expected.height(), ink.height(), 3);
    }

    /** The style is kept per mode; the values under AppFileUtils' hidden (empty) keys are shared. */
    @Test
    public void textAndCaptionSettingsComeBackOnTheNextOpening() throws Exception {
        openPhoto(edit(photo("p.png", 100, 80)));
        DialogFragment d = tap(R.id.btn_text, "message");
        click(d, R.id.btn_type_bi);
        pickBlack(d, R.id.btn_color_selector, DialogInterface.BUTTON_POSITIVE);
        click(d, R.id.btn_apply);

        d = tap(R.id.btn_caption, "message");
        EditText ed = find(d, R.id.ed_content);
        // Caption mode opens with a plain style but with the black colour set in text mode, and
        // its size label shows the integer value of Color.BLACK.
        assertEquals(0, ed.getTypeface().getStyle());
        assertEquals(Color.BLACK, ed.getCurrentTextColor());
        assertEquals("Font size: " + Color.BLACK,
                ((TextView) find(d, R.id.tv_font_size)).getText().toString());
        click(d, R.id.app_toolbar_back);
        assertClosed("message");

        d = tap(R.id.btn_text, "message");
        // Text mode gets back the bold-italic style (3) that was set earlier.
        assertEquals(3, ((EditText) find(d, R.id.ed_content)).getTypeface().getStyle());
    }

    @Test
    public void toolbarShowsTitleAndBackClosesWithoutChange() throws Exception {
        openPhoto(edit(photo("p.png", 100, 80)));
        Bitmap photo = act.mainBitmap;
        int[] buttons = { R.id.btn_sticker, R.id.btn_border, R.id.btn_text };
        // The text button's title reads Caption.
        String[] tags = { "sticker", "border", "message" }, titles = { "Stickers", "Border", "Caption" };
        for (int i = 0; i < 3; i++) {
            DialogFragment d = tap(buttons[i], tags[i]);
            assertEquals(titles[i], ((TextView) find(d, R.id.app_toolbar_title)).getText());
            click(d, R.id.app_toolbar_back);
            assertClosed(tags[i]);
        }
        // Backing out of each dialog changed nothing: the photo is the same object and there is no
        // layer.
        assertSame(photo, act.mainBitmap);
        assertNull(act.layerBitmap);
    }

    File photo(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(PHOTO);
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The format follows the name's extension; the pixel-exact checks use PNG photos.
            b.compress(name.endsWith("jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static Intent edit(File f) {
        return new Intent(Intent.ACTION_EDIT, Uri.fromFile(f));
    }

    void open(Intent intent) {
        // setup runs from create through resume; the photo may still be loading when this returns.
        controller = Robolectric.buildActivity(YouFaceMakeccCreativeActivity.class, intent).setup();
        act = controller.get();
    }

    void openPhoto(Intent intent) throws Exception {
        open(intent);
        waitFor(() -> act.mainBitmap != null);
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s), idling the main looper each time so posted
     * work can finish. The final assert fails if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the second sticker once its picture shows and waits for the layer; returns its centre colour. */
    int pickSecondSticker(DialogFragment d) throws Exception {
        GridView grid = find(d, R.id.grid_sticker);
        // The grid fills and its pictures load later, so the colour is read only once the second
        // cell has a drawable.
        waitFor(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
        View cell = grid.getChildAt(1);
        int sticker = ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap().getPixel(40, 40);
        // Position 1 and id 1 match the cell being picked.
        grid.performItemClick(cell, 1, 1);
        waitFor(() -> act.layerBitmap != null);
        return sticker;
    }

    /** Opens a dialog, turns the device and hands back the dialog that the system brought back. */
    DialogFragment turnWith(int button, String tag) throws Exception {
        tap(button, tag);
        // recreate destroys and rebuilds the activity as on a configuration change. The photo
        // loads again, and the fragment manager brings the dialog back under the same tag.
        act = controller.recreate().get();
        waitFor(() -> act.mainBitmap != null);
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
    }

    DialogFragment tap(int button, String tag) {
        // Idling the main looper lets the fragment transaction commit; the result is null if no
        // dialog with that tag opened.
        act.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static <T extends View> T find(DialogFragment d, int id) {
        return d.getView().findViewById(id);
    }

    static DialogFragment click(DialogFragment d, int id) {
        find(d, id).performClick();
        shadowOf(getMainLooper()).idle();
        return d;
    }

    /**
     * Idles first so that a pending dismissal has completed before the tag is checked.
     */
    void assertClosed(String tag) {
        shadowOf(getMainLooper()).idle();
        assertNull(act.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** Waits for the border preview of the given size. */
    static Bitmap preview(DialogFragment d, int w, int h) throws Exception {
        ImageView view = find(d, R.id.img_preview_border);
        // Matches only a preview of exactly w by h, so an older preview of another size is not
        // taken.
        BooleanSupplier sized = () -> view.getDrawable() != null
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == w
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == h;
        waitFor(sized);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Opens the colour picker, touches the bottom of its saturation/value square (black), OK or cancel. */
    static void pickBlack(DialogFragment d, int button, int which) {
        click(d, button);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10000, 0));
        // which is BUTTON_POSITIVE to confirm the colour or BUTTON_NEGATIVE to cancel, as the
        // callers pass it.
        picker.getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void chooseFont(DialogFragment d, String name) {
        // Only rows already laid out as children are searched, so a font further down the list is
        // not found and the helper fails.
        ListView list = find(d, R.id.list_message_font);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no font " + name);
    }

    /**
     * Counts the pixels exactly equal to the colour.
     */
    static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                n += b.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }
}
