/*
 * Exercises the static helpers under Robolectric, several of them after launching the splash
 * screen so that AppUtils has an activity and PreferenceStore has a context. Covers the app config
 * string, the shared loading dialog, the maths helpers, resource fallbacks, file deletion, media
 * scans, preference counters and AdConfig's name look-ups.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import app.ads.AdConfig;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.SharedSettings;

/** AppUtils, PreferenceStore, SharedSettings and AdConfig's look-ups, after the launcher has run. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    static Activity start() {
        return Robolectric.buildActivity(YouFaceMakeccSplashActivity.class).setup().get();
    }

    /**
     * True if any message Robolectric captured under the YouFaceMakeccMainUtils tag starts with
     * the prefix.
     */
    static boolean logged(String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YouFaceMakeccMainUtils"))
            if (item.msg.startsWith(prefix)) return true;
        return false;
    }

    @Test
    public void appConfigOfFourFieldsIsSavedAndReloadedAtStart() {
        start();
        // A four-field, dash-separated config applied with the save flag is stored under
        // configKey.
        AppUtils.applyAppConfig("21-1-2.0-1700000000", true);
        assertEquals("21-1-2.0-1700000000", PreferenceStore.getStringPref(AppUtils.configKey));

        // Clearing the log keeps the first call's lines from matching below.
        ShadowLog.clear();
        // A three-field string is neither stored nor logged, even with the save flag on. A valid
        // config applied with the flag off is logged, but the stored one stays in place.
        AppUtils.applyAppConfig("22-0-3.0", true);
        AppUtils.applyAppConfig("23-0-4.0-5", false);
        assertEquals("21-1-2.0-1700000000", PreferenceStore.getStringPref(AppUtils.configKey));
        assertTrue(logged("App cfg: m0 = 23"));
        assertFalse(logged("App cfg: m0 = 22"));

        // A new launch reads the stored config back and applies it again, as its log lines show.
        start();
        assertTrue(logged("# Load last app config: 21-1-2.0-1700000000"));
        assertTrue(logged("App cfg: m0 = 21"));
    }

    @Test
    public void loadingDialogIsReusedUntilDismissed() {
        Activity activity = start();
        // The first show creates a dialog that cannot be cancelled, uses youfacemake_dialog_style,
        // and has the loading text as the second child of its content's first child.
        AppUtils.showLoadingDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(AppUtils.loadingDialog, dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(R.style.youfacemake_dialog_style, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertEquals(activity.getString(R.string.youfacemake_loading), text.getText().toString());

        // While one dialog is showing, a second call reuses it instead of stacking another.
        AppUtils.showLoadingDialog(activity);
        assertSame(dialog, AppUtils.loadingDialog);
        assertTrue(dialog.isShowing());

        // Dismissing also clears the field, so the next show builds a new dialog.
        AppUtils.dismissDialog();
        assertFalse(dialog.isShowing());
        assertNull(AppUtils.loadingDialog);
        AppUtils.showLoadingDialog(activity);
        assertNotSame(dialog, AppUtils.loadingDialog);
        AppUtils.dismissDialog();
    }

    @Test
    public void hashesAndMaths() {
        // The hash comes back as 32 hex digits with leading zeros kept.
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtils.md5("jk8ssl"));
        // clampInt and clampFloat return the lower bound below the range, the upper bound above
        // it, and the value itself inside it.
        assertEquals(0, AppUtils.clampInt(-3, 0, 10));
        assertEquals(10, AppUtils.clampInt(12, 0, 10));
        assertEquals(7, AppUtils.clampInt(7, 0, 10));
        assertEquals(0.5f, AppUtils.clampFloat(0.2f, 0.5f, 1f), 0f);
        assertEquals(1f, AppUtils.clampFloat(1.5f, 0.5f, 1f), 0f);
        assertEquals(0.7f, AppUtils.clampFloat(0.7f, 0.5f, 1f), 0f);
        // 5 on a 0 to 10 range maps to 50 on 0 to 100. The points (1,1) and (4,5) form a 3-4-5
        // triangle, so their distance is 5.
        assertEquals(50f, AppUtils.mapRange(5, 0, 0, 100, 10), 1e-4f);
        assertEquals(5f, AppUtils.distance(1, 1, 4, 5), 1e-4f);
        // Angles are in degrees: straight along +y is 90, and toward -x is 180.
        assertEquals(90f, AppUtils.angleBetween(0, 0, 0, 2), 1e-4f);
        assertEquals(180f, AppUtils.directionAngle(0, 0, -1, 0), 1e-4f);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void resourcesComeFromTheActivityWithFallbacksBeforeInit() {
        start();
        // xxhdpi has a density of 3, so 10 dp gives 30 px.
        assertEquals(30, AppUtils.dpToPx(10));
        assertEquals("You Face Makeup", AppUtils.getStringRes(R.string.youfacemake_name));

        // Without an activity or display metrics, 10.6 dp comes back as 10 (a factor of one with
        // the fraction dropped), and string look-ups fall back to "App".
        AppUtils.activity = null;
        AppUtils.displayMetrics = null;
        assertEquals(10, AppUtils.dpToPx(10.6f));
        assertEquals("App", AppUtils.getStringRes(R.string.youfacemake_name));
    }

    @Test
    public void deleteFileRemovesOnlyDirectChildren() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "del");
        File sub = new File(dir, "sub");
        sub.mkdirs();
        File top = new File(dir, "a.txt"), nested = new File(sub, "b.txt");
        top.createNewFile();
        nested.createNewFile();

        // On a folder only its direct files are removed: the subfolder, its file and the folder
        // itself remain, and the call still reports true.
        assertTrue(AppUtils.deleteFile(dir.getPath()));
        assertFalse(top.exists());
        assertTrue(nested.exists());
        assertTrue(dir.exists());

        assertTrue(AppUtils.deleteFile(nested.getPath()));
        assertFalse(nested.exists());
    }

    @Test
    public void scanMediaFileIsPostedAndScansAnExistingFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start();
        File photo = new File(app.getCacheDir(), "p.jpg");
        photo.createNewFile();
        // Called off the main thread, the scan is posted to the main looper, so nothing is
        // broadcast until the looper is idled.
        Thread worker = new Thread(() -> AppUtils.scanMediaFile(photo.getPath()));
        worker.start();
        worker.join();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // An existing file yields exactly one scan broadcast carrying its file URI.
        java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(0).getAction());
        assertEquals(Uri.fromFile(photo), sent.get(0).getData());

        // For a missing file no further broadcast is sent; a delete on the external images content
        // URI is made instead.
        photo.delete();
        AppUtils.scanMediaFile(photo.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getDeletedUris().get(0));
    }

    @Test
    public void preferenceCountersAndSharedCounts() {
        // A new key counts from 1, and each call returns the new value; missing keys read as the
        // given default.
        assertEquals(1, PreferenceStore.incrementPref("k"));
        assertEquals(2, PreferenceStore.incrementPref("k"));
        assertEquals(2, PreferenceStore.getIntPref("k", 9));
        assertEquals(9, PreferenceStore.getIntPref("none", 9));

        // Of these indexes only 1 changes a stored counter, Shared_Cosplay. 3 and -1 touch none of
        // the three keys, and the sharedCounts array stays all zero.
        SharedSettings.incrementSharedCount(1);
        SharedSettings.incrementSharedCount(3);
        SharedSettings.incrementSharedCount(-1);
        assertEquals(1, PreferenceStore.getIntPref("Shared_Cosplay", 0));
        assertEquals(0, PreferenceStore.getIntPref("Shared_Makeup", 0));
        assertEquals(0, PreferenceStore.getIntPref("Shared_Effect", 0));
        assertArrayEquals(new int[] { 0, 0, 0 }, SharedSettings.sharedCounts);
    }

    @Test
    public void preferencesWithoutContextDropWritesAndFallBack() {
        // Without a context, writes are dropped, reads give the default or null, and incrementPref
        // returns 0.
        PreferenceStore.setContext(null);
        PreferenceStore.putStringPref("s", "v");
        assertEquals("d", PreferenceStore.getStringPref("s", "d"));
        assertNull(PreferenceStore.getStringPref("s"));
        assertEquals(5, PreferenceStore.getIntPref("i", 5));
        assertEquals(0, PreferenceStore.incrementPref("i"));
        // After the context is restored the earlier write is still absent, which shows it was
        // never stored.
        PreferenceStore.setContext(RuntimeEnvironment.getApplication());
        assertNull(PreferenceStore.getStringPref("s"));
    }

    @Test
    public void adConfigFindsIdsByNameAndZeroForUnknown() {
        Application app = RuntimeEnvironment.getApplication();
        // Each look-up resolves a resource name within its own type, and unknown names give 0.
        assertEquals(R.anim.abc_fade_in, AdConfig.getAnimId(app, "abc_fade_in"));
        assertEquals(R.drawable.youfacemake_icon_add, AdConfig.getDrawableId(app, "youfacemake_icon_add"));
        assertEquals(R.id.app_toolbar_back, AdConfig.getViewId(app, "app_toolbar_back"));
        assertEquals(R.string.youfacemake_name, AdConfig.getStringId(app, "youfacemake_name"));
        assertEquals(0, AdConfig.getAnimId(app, "nope"));
        assertEquals(0, AdConfig.getDrawableId(app, "nope"));
        assertEquals(0, AdConfig.getViewId(app, "nope"));
        assertEquals(0, AdConfig.getStringId(app, "nope"));
    }
}
