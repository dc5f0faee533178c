/*
 * Tests the selfie camera screen, reached the way the launcher reaches it: the splash activity is
 * set up and its next started intent opens the selfie activity. The helpers read views, drawable
 * resource ids, stored int prefs, the status message and media-scanner broadcasts. Clicks are made
 * on those views, and the renderer's filter chain and the camera controller are inspected. Saved
 * photos are found through the media-scan broadcast that ends each save. Because saving runs off
 * the main thread, await sleeps and idles the main looper in turns until a condition holds. Timer
 * tests move Robolectric's clock with idleFor. Prefs written in one opening are read back in the
 * next, which the reopening test relies on.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSelfieActivity;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSplashActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.camera.BeautyFilter;
import app.camera.FilterGroup;
import app.camera.LookupFilter;
import app.util.PreferenceStore;
import app.util.ResourceLoader;

/**
 * Issue 3: the selfie camera screen, reached from the launcher as a new user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieScreenTest {

    /**
     * screen keeps the controller so a test can pause, stop and destroy the activity before
     * opening it again; a is the activity of the latest open.
     */
    private ActivityController<YouFaceMakeccSelfieActivity> screen;
    private YouFaceMakeccSelfieActivity a;

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void beautyIconSetsLevel() {
        open();
        // Tapping the beauty icon shows the level bar.
        click(R.id.youfacemake_view_beauty);
        View none = v(R.id.youfacemake_beauty_0), three = v(R.id.youfacemake_beauty_3);
        none.performClick();
        // Level 0 shows "None", stores 0, greys the icon and leaves the renderer with no filter at
        // all.
        assertEquals("None", status());
        assertEquals(0, pref("Camera_Beauty_Level"));
        assertEquals(R.drawable.youfacemake_icon_cam_beauty_gray, image(R.id.youfacemake_view_beauty));
        assertNull(a.renderer.filter);

        three.performClick();
        assertEquals("Beauty 3", status());
        assertNotNull(three.getBackground());
        // Only the chosen level keeps a highlight background, so selecting 3 clears it from 0.
        assertNull(none.getBackground());
        assertEquals(3, pref("Camera_Beauty_Level"));
        assertEquals(R.drawable.youfacemake_icon_cam_beauty, image(R.id.youfacemake_view_beauty));
        // Any level above 0 restores the normal icon and gives the renderer a BeautyFilter at that
        // level.
        assertEquals(3, ((BeautyFilter) a.renderer.filter).level);
    }

    @Test
    public void filterBarShowsBundleFilters() {
        open();
        click(R.id.youfacemake_view_filter);
        assertEquals(VISIBLE, v(R.id.youfacemake_view_filter_bar).getVisibility());
        String[] names = { "Original", "Warm", "Cool", "Mono" };
        // One tile per image in the bundle's beauty_texel_ics folder, in its order, each tile's
        // second child being its label.
        assertEquals(names.length, box().getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tile(i).getChildAt(1)).getText().toString());
        }
        tile(2).performClick();
        assertEquals("Cool", status());
        assertNotNull(tile(2).getBackground());
        assertNull(tile(0).getBackground());
        // The stored filter is the tile index, 2 for Cool, and the filter icon switches to its
        // active form.
        assertEquals(2, pref("Camera_Beauty_Filter"));
        assertEquals(R.drawable.youfacemake_icon_cam_filter, image(R.id.youfacemake_view_filter));
    }

    @Test
    public void timerCyclesAndShootsWhenCountdownEnds() throws Exception {
        open();
        // Each tap moves the timer through 3, 6, off (0) and back to 3, storing the seconds and
        // swapping the icon.
        int[] seconds = { 3, 6, 0, 3 };
        int[] icons = { R.drawable.youfacemake_icon_camtimer_3s, R.drawable.youfacemake_icon_camtimer_6s,
                R.drawable.youfacemake_icon_camtimer_off, R.drawable.youfacemake_icon_camtimer_3s };
        for (int i = 0; i < seconds.length; i++) {
            click(R.id.youfacemake_btn_timer);
            assertEquals(seconds[i], pref("Camera_Timer_Value"));
            assertEquals(icons[i], image(R.id.youfacemake_btn_timer));
        }
        // With 3 s set, capture starts a countdown that shows "3" instead of shooting.
        click(R.id.youfacemake_btn_capture);
        TextView countdown = (TextView) v(R.id.youfacemake_timer_view);
        assertEquals(VISIBLE, countdown.getVisibility());
        assertEquals("3", countdown.getText().toString());
        assertEquals("Timer: 3s", status());
        AppStartTest.saveScreen(a, "selfie-timer");
        Rect digit = new Rect(), message = new Rect();
        countdown.getHitRect(digit);
        v(R.id.youfacemake_tview_message).getHitRect(message);
        // The countdown digit and the status message must not overlap on screen.
        assertFalse(Rect.intersects(digit, message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // At 2.9 s no save has started; by 3.1 s the shot is taken and the photo is saved.
        assertEquals(0, scans().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Captured", status());
        photo(1);
    }

    @Test
    public void captureButtonAndVolumeKeysSaveTurnedPhotos() {
        open();
        click(R.id.youfacemake_view_filter);
        tile(3).performClick();
        click(R.id.youfacemake_btn_capture);
        // Capturing closes any open bar, and the toast announces the save.
        assertEquals(GONE, v(R.id.youfacemake_view_filter_bar).getVisibility());
        assertEquals("Saving...", ShadowToast.getTextOfLatestToast());
        // Front camera: turned 270 degrees the red top is on the left; mirrored it is on the right.
        assertRedOnRight(photo(1));
        FilterGroup chain = (FilterGroup) a.renderer.filter;
        // With a filter chosen, the renderer holds a FilterGroup: the BeautyFilter at level 2,
        // which no test here selects, then a LookupFilter using the Mono lookup at intensity 0.5.
        assertEquals(2, ((BeautyFilter) chain.filters.get(0)).level);
        LookupFilter lookup = (LookupFilter) chain.filters.get(1);
        assertTrue(lookup.lookup.sameAs(ResourceLoader.loadBitmap("beauty_texel/Mono.png", 1)));
        assertEquals(0.5f, lookup.intensity, 0f);

        click(R.id.youfacemake_btn_switch);
        // After switching cameras the controller reports 90 degrees and no mirroring.
        assertEquals(90, a.cameraController.getRotation());
        assertFalse(a.cameraController.isMirrored());
        // Back camera: turned 90 degrees, not mirrored, the red top is on the right.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertRedOnRight(photo(2));
        // Volume up and volume down each shoot, giving photos 2 and 3.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertRedOnRight(photo(3));
    }

    @Test
    public void compareHelpAndBack() {
        open();
        View compare = v(R.id.youfacemake_btn_compare);
        // Holding compare shows the original image, and lifting the finger turns it off again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("Original", status());
        assertTrue(a.renderer.showOriginal);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(a.renderer.showOriginal);

        click(R.id.youfacemake_btn_cam_info);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The help dialog's first content child carries the camera help string.
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(a.getString(R.string.youfacemake_camera_help), text.getText().toString());
        help.dismiss();

        click(R.id.youfacemake_view_filter);
        // Back first closes the open bar and keeps the screen; only a second back finishes it.
        back();
        assertEquals(GONE, v(R.id.youfacemake_view_filter_bar).getVisibility());
        assertFalse(a.isFinishing());
        back();
        assertTrue(a.isFinishing());
    }

    @Test
    public void reopeningRestoresLevelFilterAndTimer() {
        open();
        click(R.id.youfacemake_beauty_4);
        tile(1).performClick();
        click(R.id.youfacemake_btn_timer);
        // Destroying the activity leaves the prefs written by these taps, so the next open must
        // read them back.
        screen.pause().stop().destroy();

        open();
        assertNotNull(v(R.id.youfacemake_beauty_4).getBackground());
        assertNull(v(R.id.youfacemake_beauty_2).getBackground());
        assertNotNull(tile(1).getBackground());
        assertNull(tile(0).getBackground());
        assertEquals("Warm", status());
        assertEquals(R.drawable.youfacemake_icon_camtimer_3s, image(R.id.youfacemake_btn_timer));
        // The restored level 4 is also applied to the renderer, ahead of the restored lookup in
        // the chain.
        assertEquals(4, ((BeautyFilter) ((FilterGroup) a.renderer.filter).filters.get(0)).level);
    }

    @Test
    public void tappingTheSelectedIconOrTileWritesNothing() {
        open();
        // Level 2 and tile 0 are already selected on a first open, so tapping them stores nothing
        // and shows no message.
        click(R.id.youfacemake_beauty_2);
        tile(0).performClick();
        // -1 is pref's fallback for a key never written.
        assertEquals(-1, pref("Camera_Beauty_Level"));
        assertEquals(-1, pref("Camera_Beauty_Filter"));
        assertEquals(GONE, v(R.id.youfacemake_tview_message).getVisibility());
    }

    @Test
    public void barsOpenOneAtATimeAndBackClosesEach() {
        open();
        click(R.id.youfacemake_view_beauty);
        // Opening one bar closes the other.
        click(R.id.youfacemake_view_sticker);
        assertEquals(GONE, v(R.id.youfacemake_view_beauty_bar).getVisibility());
        assertEquals(VISIBLE, v(R.id.youfacemake_view_sticker_bar).getVisibility());
        back();
        assertEquals(GONE, v(R.id.youfacemake_view_sticker_bar).getVisibility());
        click(R.id.youfacemake_view_beauty);
        back();
        assertEquals(GONE, v(R.id.youfacemake_view_beauty_bar).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void turningTheTimerOffCancelsTheCountdown() {
        open();
        // Two taps set 6 s, and the capture starts that countdown.
        click(R.id.youfacemake_btn_timer);
        click(R.id.youfacemake_btn_timer);
        click(R.id.youfacemake_btn_capture);
        // The third tap turns the timer off, which hides the countdown.
        click(R.id.youfacemake_btn_timer);
        assertEquals(GONE, v(R.id.youfacemake_timer_view).getVisibility());
        // After 7 s, past the 6 s countdown, the message still reads "Timer: OFF", so no shot was
        // taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("Timer: OFF", ((TextView) v(R.id.youfacemake_tview_message)).getText().toString());
    }

    private void open() {
        Activity splash = Robolectric.buildActivity(YouFaceMakeccSplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        screen = Robolectric.buildActivity(YouFaceMakeccSelfieActivity.class, next).setup();
        a = screen.get();
        // The filter box is filled later than setup, so the test waits for its first tile before
        // any test touches it.
        await(() -> box().getChildCount() > 0);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here.
        assertTrue(v(id).performClick());
    }

    private void back() {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private ViewGroup box() {
        return (ViewGroup) v(R.id.youfacemake_view_filter_box);
    }

    private ViewGroup tile(int i) {
        return (ViewGroup) box().getChildAt(i);
    }

    private int image(int id) {
        // Gives the resource id the ImageView's drawable was created from, so icons can be
        // compared by id.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    private static int pref(String key) {
        return PreferenceStore.getIntPref(key, -1);
    }

    private String status() {
        TextView text = (TextView) v(R.id.youfacemake_tview_message);
        // The message must be visible for its text to count as the current status.
        assertEquals(VISIBLE, text.getVisibility());
        return text.getText().toString();
    }

    private static List<Intent> scans() {
        // Only media-scanner broadcasts are kept; each save sends one carrying the saved file's
        // uri.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).collect(Collectors.toList());
    }

    /** Waits for the n-th saved photo (the save thread ends with a media scan) and decodes it. */
    private static Bitmap photo(int n) {
        // Photo n is the n-th scan in send order.
        await(() -> scans().size() >= n);
        File file = new File(scans().get(n - 1).getData().getPath());
        // Photos go in the splash activity's saveDir, whose value ends with a slash, and are named
        // Photo_ plus 12 digits with a .jpg extension.
        assertEquals(YouFaceMakeccSplashActivity.saveDir, file.getParent() + "/");
        assertTrue(file.getName(), file.getName().matches("Photo_\\d{12}\\.jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(bitmap);
        return bitmap;
    }

    private static void assertRedOnRight(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        // A turned photo is portrait, so width must be less than height.
        assertTrue(w + "x" + h, w < h);
        // Samples the middle row at a quarter and at three quarters of the width: blue is expected
        // on the left and red on the right.
        int left = photo.getPixel(w / 4, h / 2), right = photo.getPixel(3 * w / 4, h / 2);
        assertTrue(Color.blue(left) > 200 && Color.red(left) < 60);
        assertTrue(Color.red(right) > 200 && Color.blue(right) < 60);
    }

    private static void await(BooleanSupplier done) {
        // At most 1000 rounds of 20 ms sleep, about 20 s, idling the main looper after each so
        // work posted back by the save thread runs.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the condition never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }
}
