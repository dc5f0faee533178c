/*
 * Launches the splash activity under Robolectric, checks the set-up it leaves behind, then builds
 * the selfie activity from the intent the splash recorded and checks that screen's layout. Other
 * tests also use the helpers here: the check that each tappable image has a label, the clearing of
 * FileProvider's cached roots, and the rendering of a screen to a PNG.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSelfieActivity;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.ResourceLoader;

/**
 * Starts the app as Android does: the launcher activity, then the screen it opens. Saves a PNG of
 * each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashSetsUpAndOpensSelfieScreen() throws Exception {
        // setup runs the lifecycle through resume, so onCreate's set-up and the start of the next
        // screen have already happened.
        Activity splash = Robolectric.buildActivity(YouFaceMakeccSplashActivity.class).setup().get();

        assertNotNull(PreferenceStore.context);
        assertTrue(ResourceLoader.entries.size() > 0);
        assertTrue(new File(YouFaceMakeccSplashActivity.saveDir).isDirectory());
        assertTrue(YouFaceMakeccSplashActivity.saveDir.endsWith("/"));
        assertTrue(splash.isFinishing());

        // Robolectric records started activities but does not launch them, so the selfie screen is
        // built from that recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(YouFaceMakeccSelfieActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<YouFaceMakeccSelfieActivity> selfie = Robolectric.buildActivity(YouFaceMakeccSelfieActivity.class, next).setup();
        // AppUtils.activity now refers to the selfie screen rather than the finished splash.
        assertEquals(selfie.get(), AppUtils.activity);
        saveScreen(selfie.get(), "selfie");
        assertButtonsHaveWords(selfie.get().getWindow().getDecorView());
    }

    /**
     * Placeholder art is a plain shape, so each image that can be tapped has a word of its own
     * beside it: a label without an id, not a neighbouring value such as the size text.
     */
    static void assertButtonsHaveWords(View view) {
        if (view instanceof ImageView && view.isClickable()) {
            // The label must be a sibling inside the same parent; a label anywhere else does not
            // count.
            ViewGroup cell = (ViewGroup) view.getParent();
            boolean worded = false;
            for (int i = 0; i < cell.getChildCount(); i++) {
                View word = cell.getChildAt(i);
                worded |= word instanceof TextView && word.getId() == View.NO_ID && ((TextView) word).length() > 0;
            }
            // The failure message is the image's resource entry name, and it is looked up even
            // when the check passes, so a clickable image without an id makes the test throw.
            assertTrue(view.getResources().getResourceEntryName(view.getId()), worded);
        }
        // Recurses through every descendant; for a view that is not a group the loop stops at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertButtonsHaveWords(((ViewGroup) view).getChildAt(i));
        }
    }

    /** FileProvider keeps its roots in a static cache; each test has a new storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        // FileProvider's private static cache is cleared by reflection; because the field is
        // static, get takes null.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    static void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at exactly 720x1280 gives the capture a fixed size whatever the
        // test configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The output folder can be changed through the screens.dir system property.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
