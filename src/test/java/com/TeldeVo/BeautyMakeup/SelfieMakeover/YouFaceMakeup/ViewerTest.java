/*
 * Robolectric tests that open the photo viewer on a small JPEG written to external storage and
 * check that it shows the image, that deleting waits for a yes and survives recreation, that the
 * properties dialog describes the file, and that sharing starts a chooser with a provider URI.
 * Each test calls openViewer first, which sets the photo and controller fields that later steps
 * read. Dialogs are found by fragment tag after the main looper has been idled.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccViewModeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.share.util.AppFileUtils;

/** The photo viewer: show, delete, properties and share. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Set by openViewer, always to Photo_1.jpg in the external storage root, so every test
     * overwrites the same file.
     */
    private File photo;
    /**
     * Kept so a test can recreate the activity after openViewer returns.
     */
    private ActivityController<YouFaceMakeccViewModeActivity> controller;

    @After
    public void tearDown() {
        // The image loader is a process-wide singleton, so it is shut down after each test rather
        // than carried into the next activity.
        ImageLoader.getInstance().destroy();
    }

    @Test
    public void showsThePhoto() throws Exception {
        YouFaceMakeccViewModeActivity viewer = openViewer(8);
        ImageView view = viewer.findViewById(R.id.img_view);
        // Polls for up to 500 × 20 ms, about ten seconds, because the image arrives off the main
        // thread and is set only when idle() runs the posted work.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // An 8 × 8 bitmap was written, so the decoded width is 8.
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deleteAsksFirstAndOnlyYesDeletes() throws Exception {
        YouFaceMakeccViewModeActivity viewer = openViewer(8);
        // Both refusal buttons are tried in turn; each must close the dialog and leave the file on
        // disk.
        for (int button : new int[] { R.id.btn_no, R.id.btn_cancel }) {
            View dialog = open(viewer, R.id.btn_delete, "delete");
            assertEquals(text(R.string.youfacemake_waring), text(dialog, R.id.dialog_confirm_title));
            assertEquals(text(R.string.youfacemake_doyouwanttodelete), text(dialog, R.id.dialog_confirm_content));
            dialog.findViewById(button).performClick();
            idle();
            assertNull(viewer.getSupportFragmentManager().findFragmentByTag("delete"));
            assertTrue(photo.exists());
        }
        open(viewer, R.id.btn_delete, "delete");
        // Turning the device while the question shows brings it back on the new screen.
        viewer = controller.recreate().get();
        idle();
        // The fragment manager restores the dialog under the same tag after recreation.
        View dialog = viewer.getSupportFragmentManager().findFragmentByTag("delete").getView();
        assertEquals(text(R.string.youfacemake_waring), text(dialog, R.id.dialog_confirm_title));
        dialog.findViewById(R.id.btn_ok).performClick();
        // Checked without idling, so the file is gone as soon as OK is clicked.
        assertFalse(photo.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void propertiesDescribeTheFile() throws Exception {
        YouFaceMakeccViewModeActivity viewer = openViewer(8);
        View dialog = open(viewer, R.id.btn_properties, "properties");
        // An 8 × 8 JPEG stays under 1 KB, which the size check below relies on.
        assertTrue(photo.length() < 1024);
        assertEquals(photo.getName(), text(dialog, R.id.file_name));
        assertEquals(photo.getPath(), text(dialog, R.id.information_location));
        assertEquals(photo.length() + " bytes", text(dialog, R.id.information_size));
        assertEquals(AppFileUtils.formatDateTime(viewer, photo.lastModified()), text(dialog, R.id.information_modified));
        assertEquals(text(R.string.youfacemake_yes), text(dialog, R.id.information_canread));
        assertEquals(text(R.string.youfacemake_yes), text(dialog, R.id.information_canwrite));
        assertEquals(text(R.string.youfacemake_no), text(dialog, R.id.information_ishidden));

        // The toolbar's back button closes the properties dialog.
        dialog.findViewById(R.id.app_toolbar_back).performClick();
        idle();
        assertNull(viewer.getSupportFragmentManager().findFragmentByTag("properties"));
    }

    /** The formatted size of a file of 1 KB or more comes from AppFileUtils' emptied format. */
    @Test
    public void propertiesOfALargerFileAddTheFormattedSize() throws Exception {
        YouFaceMakeccViewModeActivity viewer = openViewer(400);
        // A 400 × 400 JPEG reaches at least 1024 bytes, so the larger-file case is taken.
        assertTrue(photo.length() >= 1024);
        View dialog = open(viewer, R.id.btn_properties, "properties");
        assertEquals(" (" + photo.length() + " bytes)", text(dialog, R.id.information_size));
    }

    /** The app's own editor takes ACTION_SEND of image/*, so the chooser always has an app to offer. */
    @Test
    public void shareOffersTheFileThroughTheProvider() throws Exception {
        YouFaceMakeccViewModeActivity viewer = openViewer(8);
        AppStartTest.forgetFileProviderRoots();
        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The photo sits in the external storage root, so only its name follows the external_files
        // root in the URI.
        assertEquals(Uri.parse("content://" + viewer.getPackageName() + ".provider/external_files/" + photo.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Create by: " + text(R.string.youfacemake_name)));
    }

    /**
     * Writes a size × size JPEG at quality 90, then starts the viewer with ACTION_VIEW on its file
     * Uri; setup drives the activity through create, start and resume.
     */
    private YouFaceMakeccViewModeActivity openViewer(int size) throws Exception {
        photo = new File(Environment.getExternalStorageDirectory(), "Photo_1.jpg");
        // The external storage directory may not exist yet on the Robolectric host.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(photo), "image/jpeg");
        controller = Robolectric.buildActivity(YouFaceMakeccViewModeActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Idling lets the dialog fragment's transaction run before the lookup; if no fragment has the
     * tag, getView throws a NullPointerException.
     */
    private static View open(YouFaceMakeccViewModeActivity viewer, int button, String tag) {
        viewer.findViewById(button).performClick();
        idle();
        Fragment dialog = viewer.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Runs every task queued on the main looper, such as fragment commits and posted image
     * results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
