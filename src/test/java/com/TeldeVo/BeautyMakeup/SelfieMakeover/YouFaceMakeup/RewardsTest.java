/*
 * Drives the editor's reward-sticker dialog under Robolectric: open the editor on a small PNG,
 * open the rewards dialog, ask for an ad, close the video, then read the sticker grid. Before each
 * test the AdManager singleton field is cleared by reflection, so each test builds a new
 * AdManager. After each test the ImageLoader singleton is destroyed. The helpers idle the main
 * looper after each click, because the dialog and the sticker fragment only appear once queued
 * work runs. The timing test advances Robolectric's clock with idleFor rather than sleeping.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccCreativeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.AdManager;

/** The editor's reward stickers, unlocked by the rewarded-video stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    @Before
    public void resetAds() throws Exception {
        // The field is private and static, so it is set to null through reflection, which makes
        // the next getInstance call build a new manager.
        java.lang.reflect.Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void watchingAnAdUnlocksTheRewardStickers() throws Exception {
        YouFaceMakeccCreativeActivity editor = openEditor();
        // Before any reward, the sticker grid holds 3 stickers, and the dialog offers 3 reward
        // stickers.
        assertEquals(3, stickerUrls(editor).size());
        View dialog = openRewards(editor);
        assertEquals(3, ((GridView) dialog.findViewById(R.id.grid_reward_sticker)).getAdapter().getCount());
        assertEquals(text(R.string.youfacemake_get_rewards), text(dialog, R.id.get_reward_btn));

        // Asking for the reward swaps the notice text at once, and closing the video is what
        // dismisses the dialog and adds the stickers.
        dialog.findViewById(R.id.get_reward_btn).performClick();
        assertEquals(text(R.string.youfacemake_rewarded_text), text(dialog, R.id.text_reward_notify));
        dialog.findViewById(R.id.cancel_video_reward_btn).performClick();
        idle();
        assertFalse(editor.rewardDialog.isAdded());
        // The ad is loaded again after being watched.
        assertTrue(AdManager.getInstance().isLoaded());

        List<String> stickers = stickerUrls(editor);
        // 3 built-in plus 3 reward stickers gives 6.
        assertEquals(6, stickers.size());
        assertTrue(stickers.contains("assets://rewards/reward_01.png"));
        // A second editor shows the same 6 stickers, so the unlock outlives the activity that
        // earned it.
        assertEquals(stickers, stickerUrls(openEditor()));
    }

    /**
     * The first tick comes as the dialog shows, a moment (135 ms of Robolectric's clock) into the
     * 32 s, and the button shows whole seconds cut down, so it reads 31.
     */
    @Test
    public void afterThreeAdsTheNextOpeningWaits() throws Exception {
        YouFaceMakeccCreativeActivity editor = openEditor();
        // Three rounds of watching use up the allowance, so the next dialog opens in its wait
        // state.
        watchAds(editor, 3);
        View dialog = openRewards(editor);
        assertEquals(text(R.string.youfacemake_wait_btn_text_rewards, 31), text(dialog, R.id.get_reward_btn));

        dialog.findViewById(R.id.get_reward_btn).performClick();
        // Clicking during the wait only shows a toast with the same seconds; no ad is used, so the
        // manager still reports loaded.
        assertEquals(text(R.string.youfacemake_wait_to_rewards, 31), ShadowToast.getTextOfLatestToast());
        assertTrue(AdManager.getInstance().isLoaded());
    }

    /** Once the 32 s run out, the full allowance of ads is back; a sticker is never listed twice. */
    @Test
    public void theWaitEndsAfter32Seconds() throws Exception {
        YouFaceMakeccCreativeActivity editor = openEditor();
        watchAds(editor, 3);
        // start is taken before the dialog opens because openRewards idles the looper and the
        // clock moves on during that.
        long start = SystemClock.uptimeMillis();
        View dialog = openRewards(editor);
        View button = dialog.findViewById(R.id.get_reward_btn);
        // This idles until 10 ms before the 32 s end: for example, if 135 ms have passed since
        // start, it idles 31,855 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 31_990 - SystemClock.uptimeMillis()));
        // A click 10 ms early must still be refused, leaving the ad loaded.
        button.performClick();
        assertTrue(AdManager.getInstance().isLoaded());

        // The last 10 ms bring the button back to its normal label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(text(R.string.youfacemake_get_rewards), text(dialog, R.id.get_reward_btn));
        button.performClick();
        assertEquals(text(R.string.youfacemake_rewarded_text), text(dialog, R.id.text_reward_notify));
        // Still 6: a fourth reward adds no copies of stickers already unlocked.
        assertEquals(6, stickerUrls(editor).size());
    }

    /**
     * Writes a blank 40x30 PNG to the cache dir and opens the editor on it with an ACTION_EDIT
     * intent, giving each call a new, fully set-up activity.
     */
    private static YouFaceMakeccCreativeActivity openEditor() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(png), "image/png");
        return Robolectric.buildActivity(YouFaceMakeccCreativeActivity.class, intent).setup().get();
    }

    private static View openRewards(YouFaceMakeccCreativeActivity editor) {
        editor.findViewById(R.id.btn_rewards).performClick();
        idle();
        // rewardDialog is read only after idling, since the dialog's view exists once the queued
        // fragment work has run.
        return editor.rewardDialog.getView();
    }

    /**
     * Each round repeats the grant path of the first test: open, ask, close the video, idle.
     */
    private static void watchAds(YouFaceMakeccCreativeActivity editor, int count) {
        for (int i = 0; i < count; i++) {
            View dialog = openRewards(editor);
            dialog.findViewById(R.id.get_reward_btn).performClick();
            dialog.findViewById(R.id.cancel_video_reward_btn).performClick();
            idle();
        }
    }

    private static List<String> stickerUrls(YouFaceMakeccCreativeActivity editor) {
        // Tapping the sticker button shows the fragment tagged "sticker"; after idling, its grid
        // adapter holds one MediaSource per sticker.
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        GridView grid = editor.getSupportFragmentManager().findFragmentByTag("sticker").getView().findViewById(R.id.grid_sticker);
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            urls.add(((app.model.MediaSource) grid.getAdapter().getItem(i)).getUrl());
        }
        return urls;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formats the string resource with args, so expected texts follow the app's own wording and
     * placeholders.
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
