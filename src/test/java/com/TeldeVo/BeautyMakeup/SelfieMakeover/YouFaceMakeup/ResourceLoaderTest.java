/*
 * Exercises ResourceLoader's static API against the beauty bundle that the launcher loads: listing
 * entries by folder, reading bytes and bitmaps, unzipping the bundled zip to disk, and copying one
 * entry whole. Before each test the splash activity is set up so the loader's static entries are
 * filled, and an "out" folder under the app cache dir is made for writing. The byte comparisons
 * use loadBytes as the reference, so the unzip and extract checks hold only while loadBytes is
 * right.
 */
package com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.ui.YouFaceMakeccSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.util.ResourceLoader;

/** The raw beauty bundle as the launcher loads its header. */
@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    /**
     * ZIP is a bundle entry that is itself a zip, and LOOKUPS are the three paths stored inside
     * it, each under its folder.
     */
    static final String ZIP = "beauty_zip/beauty_texel.zip";
    static final String[] LOOKUPS = { "beauty_texel/Warm.png", "beauty_texel/Cool.png", "beauty_texel/Mono.png" };
    File out;

    @Before
    public void start() {
        // The header is read while the launcher starts, so this must run before any ResourceLoader
        // call below.
        Robolectric.buildActivity(YouFaceMakeccSplashActivity.class).setup();
        out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out");
        out.mkdirs();
    }

    static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void headerListsTheBundleByFolder() {
        // The header has 8 entries: four under beauty_texel_ics, three under beauty_texel and the
        // one zip under beauty_zip.
        assertEquals(8, ResourceLoader.entries.size());
        // listFiles appends to the list it is given, so "kept" stays first and each call's hits
        // follow in call order.
        List<String> files = new ArrayList<>(Arrays.asList("kept"));
        ResourceLoader.listFiles("beauty_texel_ics", files);
        ResourceLoader.listFiles("beauty_texel", files);
        // Matching is by exact folder: "beauty" adds nothing although other folders start with it,
        // and "beauty_texel" does not pick up beauty_texel_ics.
        ResourceLoader.listFiles("beauty", files);
        assertEquals(Arrays.asList("kept", "beauty_texel_ics/00-Original.png", "beauty_texel_ics/01-Warm.png",
                "beauty_texel_ics/02-Cool.png", "beauty_texel_ics/03-Mono.png", LOOKUPS[0], LOOKUPS[1], LOOKUPS[2]), files);
    }

    @Test
    public void loadsBytesAndBitmapsByPath() {
        byte[] png = ResourceLoader.loadBytes(LOOKUPS[0]);
        // The bytes come back exactly as stored: 207 bytes starting with the PNG signature.
        assertEquals(207, png.length);
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));

        // The decoded bitmap is mutable, so callers can draw on it.
        Bitmap warm = ResourceLoader.loadBitmap(LOOKUPS[0], 1);
        assertEquals(64, warm.getWidth());
        assertTrue(warm.isMutable());
        assertEquals(Color.argb(255, 255, 167, 38), warm.getPixel(10, 50));
        assertEquals(32, ResourceLoader.loadBitmap("beauty_texel_ics/03-Mono.png", 2).getHeight());

        // An unknown path gives null rather than throwing, and a bare file name without its folder
        // is not found either.
        assertNull(ResourceLoader.loadBytes("beauty_texel/Red.png"));
        assertNull(ResourceLoader.loadBitmap("Warm.png", 1));
    }

    @Test
    public void unzipsTheZipEntryIntoItsFolderOverwriting() throws Exception {
        new File(out, "beauty_texel").mkdirs();
        // A one-byte file is put at Cool.png first to prove the default unzip overwrites what is
        // already there.
        Files.write(new File(out, LOOKUPS[1]).toPath(), new byte[] { 1 });
        // The return value is the number of entries written, 3, and a missing zip gives -1
        // instead.
        assertEquals(3, ResourceLoader.unzipFiles(ZIP, out.getPath()));
        for (String name : LOOKUPS)
            assertArrayEquals(ResourceLoader.loadBytes(name), read(new File(out, name)));
        assertEquals(-1, ResourceLoader.unzipFiles("beauty_zip/none.zip", out.getPath()));

        File fresh = new File(out, "fresh");
        // A target folder that does not exist yet is created, including the entry subfolders.
        assertEquals(3, ResourceLoader.unzipFiles(ZIP, fresh.getPath()));
        for (String name : LOOKUPS)
            assertArrayEquals(ResourceLoader.loadBytes(name), read(new File(fresh, name)));
    }

    @Test
    public void unzipKeepsExistingFilesWhenNotOverwritingAndHashedNamesDropTheFolder() throws Exception {
        File cool = new File(out, LOOKUPS[1]);
        cool.getParentFile().mkdirs();
        Files.write(cool.toPath(), new byte[] { 1 });
        // With both flags false, the existing Cool.png keeps its single byte while the other
        // entries are still written, and the count is still 3.
        assertEquals(3, ResourceLoader.unzipFilesWithOptions(ZIP, out.getPath(), false, false));
        assertArrayEquals(new byte[] { 1 }, read(cool));
        assertArrayEquals(ResourceLoader.loadBytes(LOOKUPS[2]), read(new File(out, LOOKUPS[2])));

        File flat = new File(out, "flat");
        flat.mkdirs();
        // With both flags true, the files land flat in the target, each named by AppUtils.md5 of
        // its full entry path, so no subfolder appears and exactly 3 names are listed.
        assertEquals(3, ResourceLoader.unzipFilesWithOptions(ZIP, flat.getPath(), true, true));
        assertEquals(3, flat.list().length);
        assertArrayEquals(ResourceLoader.loadBytes(LOOKUPS[1]), read(new File(flat, AppUtils.md5(LOOKUPS[1]))));
    }

    @Test
    public void extractFileWritesTheWholeEntryAndSaysSo() throws Exception {
        File zip = new File(out, "texel.zip");
        // extractFile copies the entry's raw bytes, the still-zipped 999 bytes, and returns true
        // on success.
        assertTrue(ResourceLoader.extractFile(ZIP, zip.getPath()));
        assertArrayEquals(ResourceLoader.loadBytes(ZIP), read(zip));
        assertEquals(999, zip.length());

        // A missing entry returns false and leaves no file behind.
        assertFalse(ResourceLoader.extractFile("beauty_zip/none.zip", new File(out, "n").getPath()));
        assertFalse(new File(out, "n").exists());
        // A target whose parent folders do not exist also returns false, since this call does not
        // create them.
        assertFalse(ResourceLoader.extractFile(ZIP, new File(out, "no/dir/t.zip").getPath()));
    }
}
