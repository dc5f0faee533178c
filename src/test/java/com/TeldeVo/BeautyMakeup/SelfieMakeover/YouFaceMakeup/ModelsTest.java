/*
 * Checks the constructor rules of the plain model types, with Robolectric supplying the Android
 * views that some of them hold. Each test builds objects directly and asserts on their public
 * fields.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget.YouFaceMakeccImageView;
import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.widget.YouFaceMakeccImageViewCustom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ImageSlot;
import app.model.MediaSource;
import app.model.PanelSlot;
import app.model.SlotEntry;
import app.share.util.AppFileUtils;

/** The models' rules. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void mediaSourceKeepsEveryUrlAsRemoteUnderTheEmptyPrefix() {
        // With a null local path, the url doubles as the local path and the source counts as
        // remote.
        MediaSource noLocal = new MediaSource("backgrounds/a.png", null);
        assertEquals("backgrounds/a.png", noLocal.url);
        assertTrue(noLocal.remote);
        assertEquals("backgrounds/a.png", noLocal.localPath);
        // An empty local path behaves like null: localPath falls back to the url.
        assertEquals("assets://s/b.png", new MediaSource("assets://s/b.png", "").localPath);
        // Every local path starts with the empty prefix, so a given one is kept as it is.
        assertEquals("/sd/a.png", new MediaSource("a.png", "/sd/a.png").localPath);
        // The (int, boolean) constructor sets no url.
        assertNull(new MediaSource(3, true).url);
    }

    @Test
    public void panelSlotIsReadyOnlyWithRootButtonAndImage() {
        // The views only need a Context to exist; they are never attached or laid out.
        Context context = RuntimeEnvironment.getApplication();
        View root = new View(context);
        Button button = new Button(context);
        YouFaceMakeccImageView image = new YouFaceMakeccImageView(context);
        // ready depends only on root, button and image being non-null; the first argument and the
        // text may be null either way.
        assertTrue(new PanelSlot(null, image, root, button, null).ready);
        assertTrue(new PanelSlot(new TextView(context), image, root, button, "t").ready);
        // Dropping any one of the three required views clears ready.
        assertFalse(new PanelSlot(null, image, null, button, "t").ready);
        assertFalse(new PanelSlot(null, image, root, null, "t").ready);
        assertFalse(new PanelSlot(null, null, root, button, "t").ready);
    }

    @Test
    public void slotEntryKeepsOneKindAndImageSlotSpansFourUnlessGiven() {
        // Each SlotEntry carries exactly one kind: the category constructor leaves effect null,
        // and the effect constructor leaves category null.
        SlotEntry categoryEntry = new SlotEntry(1, "c", AppFileUtils.CategoryType.STICKER);
        assertEquals(AppFileUtils.CategoryType.STICKER, categoryEntry.category);
        assertNull(categoryEntry.effect);
        SlotEntry effectEntry = new SlotEntry(2, "e", AppFileUtils.EffectType.BORDER);
        assertEquals(AppFileUtils.EffectType.BORDER, effectEntry.effect);
        assertNull(effectEntry.category);

        YouFaceMakeccImageViewCustom view = new YouFaceMakeccImageViewCustom(RuntimeEnvironment.getApplication());
        MediaSource source = new MediaSource(0, true);
        // The three-argument ImageSlot defaults span to 4, while the four-argument form stores the
        // span it is given, here 2.
        assertEquals(4, new ImageSlot(source, view, true).span);
        assertEquals(2, new ImageSlot(source, view, 2, false).span);
    }
}
