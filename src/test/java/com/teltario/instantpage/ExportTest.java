/*
 * Checks saving and sharing the drawing. Save writes a PNG under InstantPageUtils.KEY_PATH,
 * records it in the media store through Host.Media, clears the doodle, hides the note and stops
 * the service. Share lists only apps that accept image sends and passes the saved file to the
 * picked one, or sends nothing when the save fails. Saving finishes off the main thread, so
 * results are waited for through saved and Host.await. GraphicsMode NATIVE gives bitmaps real
 * pixels, so the written PNG can be read back and compared.
 */
package com.teltario.instantpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.teltario.draw.shape.style.StyleRegistry;
import com.teltario.instantpage.status.InstantPageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {
    /** The rows the app added to MediaStore, once there are count of them. */
    static List<ContentValues> saved(int count) throws Exception {
        // The wait is for exactly count rows. The returned list is the provider's live
        // CopyOnWriteArrayList, not a copy.
        Host.await(() -> Host.Media.rows.size() == count);
        return Host.Media.rows;
    }

    /** The pen's colour, up to rounding; the default marker pen draws it translucent. */
    static void assertColour(int expected, int actual) {
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 2, and alpha is
        // never compared. For example, 0xFFE70012 expected and 0x80E60013 read pass: each channel
        // is off by at most 1 and the alpha byte 0x80 is ignored.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 2f);
        }
    }

    @Test
    public void saveWritesThePngClearsHidesAndStops() throws Exception {
        Host h = Host.opened();
        h.stroke(MotionEvent.TOOL_TYPE_STYLUS);
        Host.await(() -> h.shapes() == 1);
        int pen = StyleRegistry.getStyle(h.doodle.getPenType()).getColor();
        h.tap(R.id.note_kb_save);
        assertEquals(0, h.shapes());
        assertEquals(View.GONE, h.note.getVisibility());
        // The DATA column holds the written file's path, which Host.Media accepts as given.
        String path = saved(1).get(0).getAsString(MediaStore.Images.Media.DATA);
        assertTrue(path.startsWith(InstantPageUtils.KEY_PATH));
        Bitmap png = BitmapFactory.decodeStream(new FileInputStream(path));
        // x = 160 lies inside the stroke, which runs from 40 to 280 along the middle row.
        assertColour(pen, png.getPixel(160, h.doodle.getHeight() / 2));
        Host.idleFor(InstantPageUtils.closeDelay);
        assertTrue(shadowOf(h.service).isStoppedBySelf());
    }

    /**
     * A receiver component that exists only through the package manager shadow below.
     */
    static final ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Receive");

    /** Installs an app that takes images, draws a stroke, shares and picks that app. */
    static void shareToViewer(Host h) throws Exception {
        ShadowPackageManager apps = shadowOf(h.app.getPackageManager());
        apps.addActivityIfNotPresent(viewer);
        // The filter accepts ACTION_SEND in the default category for any image type, the way an
        // image viewer registers.
        IntentFilter takesImages = new IntentFilter(Intent.ACTION_SEND);
        takesImages.addCategory(Intent.CATEGORY_DEFAULT);
        takesImages.addDataType("image/*");
        apps.addIntentFilterForActivity(viewer, takesImages);
        h.stroke(MotionEvent.TOOL_TYPE_STYLUS);
        Host.await(() -> h.shapes() == 1);
        h.tap(R.id.note_kb_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.quick_note_shareableapps);
        // Exactly one row proves the list holds only apps that accept image sends.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
    }

    @Test
    public void shareListsImageAppsAndSendsTheSavedPngToThePickedOne() throws Exception {
        Host h = Host.opened();
        shareToViewer(h);
        Intent[] sent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one instead of calling it again.
        Host.await(() -> sent[0] != null || (sent[0] = shadowOf(h.service).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals(viewer, sent[0].getComponent());
        // EXTRA_STREAM holds a file Uri whose path is the saved PNG.
        File png = new File(((Uri) sent[0].getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(png.getPath().startsWith(InstantPageUtils.KEY_PATH) && png.length() > 0);
    }

    @Test
    public void aShareWhoseSaveFailsSendsNothing() throws Exception {
        Host h = Host.opened();
        // KEY_PATH now names a folder inside a regular file, so writing the PNG under it fails.
        InstantPageUtils.KEY_PATH = File.createTempFile("not", "folder").getPath() + "/";
        shareToViewer(h);
        // The note hiding marks the end of the failed save before the absence of a send is
        // checked.
        Host.await(() -> h.note.getVisibility() == View.GONE);
        assertNull(shadowOf(h.service).getNextStartedActivity());
        assertTrue(Host.Media.rows.isEmpty());
    }
}
