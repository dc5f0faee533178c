/*
 * Runs AppFileUtils under Robolectric, mostly after launching the splash screen, and checks its
 * sharing intents, Wi-Fi dialog, photo folders, date format, file URIs and cache clearing. The
 * folder tests create real directories under BASE, and the @After method removes them again. Tests
 * that start activities first clear the intent the launcher already started, so the next recorded
 * intent is the one under test.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.TimeZone;

import app.share.util.AppFileUtils;

/**
 * AppFileUtils as the code gives it: its hidden strings are empty, so the folder root is "" (the
 * folders land under "/Pictures/SelfieMakeover") and the timestamp and suffixes are "".
 */
@RunWith(RobolectricTestRunner.class)
public class AppFileUtilsTest {

    /**
     * Expected parent of the Album, Download, Wallpaper and Cache folders that the getters create.
     */
    static final String BASE = "/Pictures/SelfieMakeover/";

    static Activity start() {
        return Robolectric.buildActivity(YouFaceMakeccSplashActivity.class).setup().get();
    }

    /**
     * File.delete removes only empty folders, so the list runs deepest first: the four subfolders,
     * then BASE itself (the empty entry), then /Pictures. Entries starting with a slash are used
     * as given.
     */
    @After
    public void removeEmptyFoldersMade() {
        for (String path : new String[] { "Album", "Download", "Wallpaper", "Cache", "", "/Pictures" })
            new File(path.startsWith("/") ? path : BASE + path).delete();
    }

    @Test
    public void shareTextOpensAChooserWithTheText() {
        Activity activity = start();
        shadowOf(activity).clearNextStartedActivities();
        // Empty text starts nothing, so no chooser is recorded.
        AppFileUtils.shareText(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppFileUtils.shareText(activity, "http://x/y.png");
        // The text travels inside an ACTION_SEND intent wrapped in a chooser titled "Share with",
        // with the app name in the subject.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share from \"You Face Makeup\"", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://x/y.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wifiDialogButtonOpensTheWifiPicker() {
        Activity activity = start();
        shadowOf(activity).clearNextStartedActivities();
        AppFileUtils.showWifiDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No connection", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please check your Wi-Fi connection.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Wi-Fi settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The dialog's button click reaches its listener through the main looper, so the looper
        // must be idled before the Wi-Fi picker intent is recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void photoFoldersAreMadeUnderTheEmptyRoot() {
        // Each getter returns its folder and also creates it, as the isDirectory checks that
        // follow show.
        assertEquals(new File(BASE + "Album"), AppFileUtils.getAlbumDir());
        assertEquals(new File(BASE + "Download"), AppFileUtils.getDownloadDir());
        assertEquals(new File(BASE + "Wallpaper"), AppFileUtils.getWallpaperDir());
        assertTrue(new File(BASE + "Album").isDirectory());
        assertTrue(new File(BASE + "Download").isDirectory());
        assertTrue(new File(BASE + "Wallpaper").isDirectory());

        // The path is the same with either flag value.
        assertEquals(BASE + "Album/photo_", AppFileUtils.newPhotoPath(false));
        assertEquals(BASE + "Album/photo_", AppFileUtils.newPhotoPath(true));

        // The temporary file's Cache folder is created, but the file itself is not.
        File temp = AppFileUtils.createTempImageFile();
        assertEquals(new File(BASE + "Cache/temp.png"), temp);
        assertTrue(temp.getParentFile().isDirectory());
        assertFalse(temp.exists());
    }

    @Test
    public void dateTimeIsDateSpaceTime() {
        TimeZone zone = TimeZone.getDefault();
        // Formatting uses the default time zone, so it is pinned to UTC here and restored in
        // finally for later tests. 90000000 ms is 25 hours after the epoch, which in UTC is 2
        // January 1970 at 1:00, written in short month/day/year form.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1/2/70 1:00 AM", AppFileUtils.formatDateTime(RuntimeEnvironment.getApplication(), 90000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void fileProviderUriInsideStorageAndFileUriOutside() throws Exception {
        // Clears the cached provider roots so this test's storage folder is used.
        AppStartTest.forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // A file under external storage maps to the provider authority (package name plus
        // ".provider") and the external_files root, and keeps its relative path a/b.png.
        File inside = new File(Environment.getExternalStorageDirectory(), "a/b.png");
        assertEquals(Uri.parse("content://" + app.getPackageName() + ".provider/external_files/a/b.png"),
                AppFileUtils.getFileProviderUri(app, inside));

        // A file in the app's private files folder lies outside the provider's roots, so
        // getFileProviderUri falls back to a plain file URI.
        File outside = new File(app.getFilesDir(), "b.png");
        assertEquals(Uri.fromFile(outside), AppFileUtils.getFileProviderUri(app, outside));
        assertEquals("file://" + outside.getAbsolutePath(), AppFileUtils.getFileUri(outside).toString());
    }

    @Test
    public void clearCacheDeletesTheCacheFolderWithItsFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = new File(app.getFilesDir(), "Cache");
        // With no Cache folder under the files directory there is nothing to delete, and the
        // result is false.
        assertFalse(AppFileUtils.clearCache(app));

        cache.mkdirs();
        new File(cache, "a.jpg").createNewFile();
        assertTrue(AppFileUtils.clearCache(app));
        assertFalse(cache.exists());

        // clearPictureCache works on the Cache folder below storageRoot's Pictures/SelfieMakeover
        // and removes it together with its file.
        File pictures = new File(AppFileUtils.storageRoot, "Pictures/SelfieMakeover/Cache");
        pictures.mkdirs();
        new File(pictures, "b.jpg").createNewFile();
        assertTrue(AppFileUtils.clearPictureCache());
        assertFalse(pictures.exists());
    }
}
