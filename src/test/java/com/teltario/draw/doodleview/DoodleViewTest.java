/*
 * Drives a DoodleView under Robolectric with native graphics. Strokes go in through
 * dispatchTouchEvent, and results are read back as shapes from the input handler and as pixels
 * from the base canvas bitmap or an export. Drawing happens on the view's own draw thread, so
 * every step that changes the picture is followed by drain. drain idles the main looper and waits
 * for a marker tool to pass through the draw queue. The surface lifecycle is driven by hand
 * through the fake holder's callbacks in setUp, in tearDown and in the recycling test.
 */
package com.teltario.draw.doodleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.history.HistoryListener;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.undo.ShapeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewTest {

    private DoodleView view;

    /** Builds the view as a layout does, and plays the host's part: the surface callbacks. */
    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        view = new DoodleView(activity, null);
        // A 200 × 200 layout sets the size that every coordinate below assumes, from lines at x 20
        // to 180 to the background bitmap.
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 200));
        // Idling first runs the layout and attach work posted to the main looper before any
        // surface callback arrives.
        idle();
        // surfaceCreated is called before surfaceChanged, as on a real surface, and surfaceChanged
        // carries the same 200 × 200 size as the layout.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), PixelFormat.TRANSPARENT, 200, 200);
        }
        drain();
    }

    @After
    public void tearDown() {
        // Ends the surface for every registered callback; the last test also calls this directly,
        // so there it runs twice.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceDestroyed(view.getHolder());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs posted work, then waits until the draw thread has taken everything queued so far. */
    private void drain() throws InterruptedException {
        // The first idle flushes posted work that may itself enqueue draws, so that work sits
        // ahead of the marker.
        idle();
        final CountDownLatch done = new CountDownLatch(1);
        view.enqueueDraw(new Tool(null, null, null) {
            public Rect getBounds() { return null; }
            // The latch is counted down from createCommand, and returning null gives the draw
            // thread no command for this marker.
            public Command createCommand() { done.countDown(); return null; }
            protected void onDraw(Canvas canvas) { }
        });
        // The ten-second limit turns a stuck draw thread into a test failure instead of a hang.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // The second idle runs anything the draw thread posted back to the main looper.
        idle();
    }

    /** Touches the view along the points x0,y0,x1,y1,... and waits for the drawing. */
    private void stroke(float... xy) throws InterruptedException {
        // Values come in x,y pairs, so n is the number of points; with two points the events are
        // just DOWN then UP, which is a tap when both points are equal.
        int n = xy.length / 2;
        for (int i = 0; i < n; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by 10 ms from 0, and every event shares down time 0, as one gesture
            // does.
            MotionEvent event = MotionEvent.obtain(0, 10 * i, action, xy[2 * i], xy[2 * i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        drain();
    }

    private void line(float y) throws InterruptedException {
        // Five points across x 20 to 180 at one height, so x = 100 lies mid-stroke, away from
        // either end.
        stroke(20, y, 60, y, 100, y, 140, y, 180, y);
    }

    private void usePen(int type, int color) throws InterruptedException {
        // Every pen gets width 12 and full alpha 255, so a sample taken on the line's own y lies
        // well inside the ink.
        view.setPenStyle(type, color, 12f, 255);
        view.setPenType(type);
        drain();
    }

    private static void assertColor(int expected, int pixel) {
        // Alpha is checked first, so a transparent pixel fails with its hex value rather than a
        // colour mismatch; each channel may differ by up to 12 either way.
        assertTrue("no ink at " + Integer.toHexString(pixel), Color.alpha(pixel) > 0);
        assertEquals(Color.red(expected), Color.red(pixel), 12);
        assertEquals(Color.green(expected), Color.green(pixel), 12);
        assertEquals(Color.blue(expected), Color.blue(pixel), 12);
    }

    private int basePixel(int x, int y) {
        // Reads the base layer's bitmap, so only drawing that reached the base canvas counts.
        return view.getBaseCanvas().getBitmap().getPixel(x, y);
    }

    @Test
    public void eachPenDrawsItsStrokeInItsColour() throws Exception {
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.YELLOW};
        // Type t draws at y = 25t, giving lines at 25, 50 … 150 that lie 25 pixels apart, more
        // than the width of 12, so no stroke reaches a neighbour's sample point.
        for (int type = 1; type <= 6; type++) {
            int y = 25 * type;
            usePen(type, colors[type - 1]);
            line(y);
            List shapes = view.getInputHandler().getShapes();
            // Each stroke adds one shape, so after type t there are t shapes and the newest is
            // last.
            assertEquals(type, shapes.size());
            assertEquals(type, ((Brush)shapes.get(type - 1)).getType());
            assertColor(colors[type - 1], basePixel(100, y));
        }
        // The export must carry all six lines at once, not just the last one.
        Bitmap export = view.exportBitmap();
        for (int type = 1; type <= 6; type++) {
            assertColor(colors[type - 1], export.getPixel(100, 25 * type));
        }
    }

    @Test
    public void eraseClearsThePathAndCanBeUndone() throws Exception {
        usePen(1, Color.BLUE);
        line(100);
        // setPenWidth is static; 30 makes the eraser wider than the 12-wide line it must clear.
        DoodleView.setPenWidth(30f);
        view.setInputMode(DoodleView.InputMode.ERASE);
        // A vertical erase at x = 100 crosses the line at (100,100), while (40,100) is 60 pixels
        // away and must keep its ink.
        stroke(100, 50, 100, 100, 100, 150);
        assertEquals(0, Color.alpha(basePixel(100, 100)));
        assertColor(Color.BLUE, basePixel(40, 100));
        // Undo takes back the erase, not the line, so the ink returns.
        view.undo();
        drain();
        assertColor(Color.BLUE, basePixel(100, 100));
    }

    @Test
    public void undoAndRedoAStrokeTellTheHistoryListener() throws Exception {
        // Records every listener call in order so that the final assertion can pin the exact
        // sequence.
        final List<String> told = new ArrayList<String>();
        view.addHistoryListener(new HistoryListener() {
            public void onUndoChanged(boolean value) { told.add("undo " + value); }
            public void onRedoChanged(boolean value) { told.add("redo " + value); }
        });
        usePen(1, Color.RED);
        line(100);
        view.undo();
        drain();
        assertTrue(view.getInputHandler().getShapes().isEmpty());
        assertEquals(0, Color.alpha(basePixel(100, 100)));
        view.redo();
        drain();
        assertEquals(1, view.getInputHandler().getShapes().size());
        assertColor(Color.RED, basePixel(100, 100));
        // Drawing enables undo; undoing the only stroke disables undo and enables redo; redoing
        // disables redo and enables undo again.
        assertEquals("[undo true, undo false, redo true, redo false, undo true]", told.toString());
    }

    @Test
    public void clearDoodleLeavesNoShapesAndNoHistory() throws Exception {
        usePen(1, Color.RED);
        line(100);
        view.clearDoodle();
        drain();
        assertTrue(view.getInputHandler().getShapes().isEmpty());
        assertEquals(0, Color.alpha(basePixel(100, 100)));
        // A null from history.undo() shows that the history was emptied too, not just the picture.
        assertNull(view.history.undo());
    }

    @Test
    public void exportPutsStrokesOverTheBackground() throws Exception {
        // Same size as the view, filled opaque green.
        Bitmap background = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.GREEN);
        view.setBackgroundBitmap(background);
        usePen(1, Color.RED);
        line(100);
        Bitmap export = view.exportBitmap();
        assertColor(Color.RED, export.getPixel(100, 100));
        // (100,20) is far from the line at y = 100, so it shows the background exactly and is
        // compared without tolerance.
        assertEquals(Color.GREEN, export.getPixel(100, 20));
    }

    @Test
    public void penTypeAndStyle() throws Exception {
        // 0 and 7 lie just outside types 1 to 6, which the other tests draw with; the error
        // message must name the rejected type.
        for (int type : new int[] {0, 7}) {
            try {
                view.setPenType(type);
                fail("pen type " + type);
            } catch (RuntimeException expected) {
                assertTrue(expected.getMessage().contains("stroke type = " + type));
            }
        }
        // This second view is never laid out and never given a surface.
        DoodleView unshown = new DoodleView(view.getContext(), null);
        unshown.setPenType(2);
        idle();
        assertNull(unshown.getOverlayCanvas());
        usePen(1, Color.RED);
        line(50);
        // Changing only the current type's style, without setPenType, recolours the next stroke
        // but leaves the one already drawn.
        view.setPenStyle(1, Color.BLUE, 12f, 255);
        line(150);
        assertColor(Color.RED, basePixel(100, 50));
        assertColor(Color.BLUE, basePixel(100, 150));
    }

    /** Draws the last shape again with a new renderer, as a cache rebuild does. */
    private Bitmap redrawLast() {
        List shapes = view.getInputHandler().getShapes();
        BaseBrush renderer = ((Brush)shapes.get(shapes.size() - 1)).createRenderer(view.getContext(), view);
        renderer.init();
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A tap draws nothing from the origin; a redrawn stroke neither starts at the origin nor loses its end. */
    @Test
    public void tapsAndRedrawnStrokesStayWhereTheyWereDrawn() throws Exception {
        usePen(3, Color.BLUE);
        // Two identical points make a DOWN and an UP at (150,150), a tap.
        stroke(150, 150, 150, 150);
        // The diagonal from (0,0) to (139,139) must stay empty, showing that the tap drew no
        // segment from the origin.
        for (int k = 0; k < 140; k++) {
            assertEquals(0, Color.alpha(basePixel(k, k)));
        }
        usePen(2, Color.BLUE);
        stroke(100, 60, 120, 60, 140, 60, 160, 60, 180, 60);
        // The check uses a fresh renderer's bitmap, so it tests the stored shape rather than the
        // pixels drawn live.
        Bitmap bitmap = redrawLast();
        assertColor(Color.BLUE, bitmap.getPixel(140, 60));
        for (int k = 0; k < 90; k++) {
            // Samples y = x / 2 for x up to 89, all left of the stroke's first point at x = 100,
            // and each must be empty.
            assertEquals(0, Color.alpha(bitmap.getPixel(k, k / 2)));
        }
        usePen(1, Color.BLUE);
        stroke(20, 170, 100, 170, 180, 170);
        // (170,170) is 10 pixels short of the last point at x = 180, so it is inked only if the
        // redraw keeps the stroke's end.
        assertColor(Color.BLUE, redrawLast().getPixel(170, 170));
    }

    @Test
    public void recognitionIsNotReadyAndDrawingGoesOn() throws Exception {
        // Here the ink view reports not ready, so switching to DRAW must leave the ink controller
        // and handwriting inactive while strokes still draw.
        assertFalse(view.getInkView().isReady());
        view.setInputMode(DoodleView.InputMode.DRAW);
        assertFalse(view.inkController.isActive());
        assertFalse(view.isHandwritingActive());
        usePen(1, Color.RED);
        line(100);
        assertEquals(1, view.getInputHandler().getShapes().size());
        assertColor(Color.RED, basePixel(100, 100));
    }

    /** Ink whose view was not ready when the controller was built starts once the view is ready. */
    @Test
    public void inkStartsWhenItsViewBecomesReadyLater() {
        final boolean[] ready = {false};
        // A dynamic proxy implements ShapeSession: isReady reads ready[0] at call time, and every
        // other method answers null.
        ShapeSession session = (ShapeSession) Proxy.newProxyInstance(ShapeSession.class.getClassLoader(),
            new Class[] {ShapeSession.class}, (proxy, method, args) -> method.getName().equals("isReady") ? ready[0] : null);
        // The controller is built while ready[0] is still false; refreshInputMode is the call that
        // must notice the change.
        InkController ink = new InkController(view, session);
        ready[0] = true;
        ink.refreshInputMode();
        assertTrue(ink.isActive());
    }

    /** Runs change while the draw thread is inside a tool; says whether the tool saw its layer recycled. */
    private boolean layerRecycledDuring(Runnable change) throws InterruptedException {
        // started tells the test thread that the draw thread is inside onDraw, and finished waits
        // for the tool's report.
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        final boolean[] recycled = {false};
        view.enqueueDraw(new Tool(null, null, null) {
            public Rect getBounds() { return null; }
            public Command createCommand() { return null; }
            protected void onDraw(Canvas canvas) {
                // The layer is captured before the sleep, so the later check looks at this same
                // bitmap object even if the view swaps in new layers.
                Bitmap layer = view.getBaseCanvas().getBitmap();
                started.countDown();
                try {
                    // The 500 ms sleep keeps the draw thread inside the tool while change runs on
                    // the test thread.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // This is true only if change recycled this layer while onDraw was still holding
                // it.
                recycled[0] = layer.isRecycled();
                finished.countDown();
            }
        });
        assertTrue(started.await(10, TimeUnit.SECONDS));
        change.run();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        return recycled[0];
    }

    /** A size change and the surface's end wait for the tool being drawn before they recycle the layers. */
    @Test
    public void surfaceChangeAndEndWaitForTheToolBeingDrawn() throws Exception {
        // Even a size change to the same 200 × 200 must wait for the tool before recycling.
        assertFalse(layerRecycledDuring(() -> {
            for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceChanged(view.getHolder(), PixelFormat.TRANSPARENT, 200, 200);
            }
        }));
        // drain empties the queue, so the second run starts with the draw thread idle.
        drain();
        // tearDown ends the surface in the middle of a draw; the @After method later calls it
        // again.
        assertFalse(layerRecycledDuring(this::tearDown));
    }
}
