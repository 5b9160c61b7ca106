/*
 * Builds a running app for the tests. launch registers the Media provider, starts MainActivity,
 * takes the service intent the app produced, creates and starts InstatnPageService, and finds the
 * note and bar among the window manager's views. It then fires the DoodleView surface callbacks by
 * hand, and opened adds looper time for the opening animations. Tests act through tap, stroke and
 * button, read state through windows, shapes and icon, and wait with idle, idleFor or await, which
 * all run the main looper's queued work. Media keeps inserted rows in a static list that its
 * onCreate clears, so each launch starts with none.
 */
package com.teltario.instantpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.instantpage.view.FuncBarFrameLayout;
import com.teltario.instantpage.view.QuickNoteFrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Runs Instant Page the way its users do, with Robolectric as the host: launches MainActivity,
 * lets its broadcast reach StartReceiver through the manifest, runs the service it starts, and does
 * only the host's parts Robolectric skips (creating the started service, firing DoodleView's
 * SurfaceHolder callbacks, idling the looper). Shared by the app's tests and Start.
 */
final class Host {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The service intent MainActivity caused, as recorded by the application shadow.
     */
    Intent started;
    InstatnPageService service;
    QuickNoteFrameLayout note;
    FuncBarFrameLayout bar;
    DoodleView doodle;

    static Host launch() {
        Host h = new Host();
        // The provider is registered before the activity starts so media inserts reach it; setting
        // it up runs onCreate, which empties rows left by earlier tests.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the queued broadcast, so the startService it leads to is recorded before it is read
        // below.
        idle();
        h.started = shadowOf(h.app).getNextStartedService();
        assertEquals(InstatnPageService.class.getName(), h.started.getComponent().getClassName());
        // Robolectric only records startService and never creates the service, so it is built here
        // from the same intent; startCommand(0, 1) passes flags 0 and start id 1.
        h.service = Robolectric.buildService(InstatnPageService.class, h.started).create().startCommand(0, 1).get();
        // The service adds its windows while starting, and each is picked by type. If no note
        // window was added, note stays null and the findViewById below throws.
        for (View v : h.windows()) {
            if (v instanceof QuickNoteFrameLayout) {
                h.note = (QuickNoteFrameLayout) v;
            } else if (v instanceof FuncBarFrameLayout) {
                h.bar = (FuncBarFrameLayout) v;
            }
        }
        h.doodle = h.note.findViewById(R.id.paintView);
        // Lets 16 ms of posted work run before the callbacks below read the doodle's width and
        // height.
        idleFor(16);
        SurfaceHolder holder = h.doodle.getHolder();
        // The fake surface holder never calls its callbacks, so created and then changed are sent
        // here in the order a real surface uses.
        for (SurfaceHolder.Callback c : h.callbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, PixelFormat.TRANSLUCENT, h.doodle.getWidth(), h.doodle.getHeight());
        }
        return h;
    }

    /** Launches and lets the shutter animation, the bar's slide and the capture finish. */
    static Host opened() {
        Host h = launch();
        idleFor(1500);
        return h;
    }

    List<SurfaceHolder.Callback> callbacks() {
        // Copied so that a callback which adds or removes callbacks while being fired does not
        // disturb the loop over them.
        return new ArrayList<>(((ShadowSurfaceView) Shadow.extract(doodle)).getFakeSurfaceHolder().getCallbacks());
    }

    /** Every window on screen, in the order they were added. */
    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    View lastWindow() {
        List<View> w = windows();
        // The newest window, such as a popup just opened; this throws when there are no windows.
        return w.get(w.size() - 1);
    }

    <T extends View> T button(int id) {
        // Searches only the function bar, so an id that belongs to the note or a popup gives null.
        return bar.findViewById(id);
    }

    void tap(int id) {
        button(id).performClick();
        // Click handlers may post work, and idling runs it before the caller asserts.
        idle();
    }

    static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** A left-to-right line across the middle of the note, drawn with the given tool type. */
    void stroke(int toolType) {
        // The stroke is a down at x 40, twelve moves at 60, 80 and on up to 280, then an up at
        // 280, all on the middle row. Every event shares the down time t.
        int y = doodle.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 40, y, toolType, t);
        for (int x = 60; x <= 280; x += 20) {
            touch(MotionEvent.ACTION_MOVE, x, y, toolType, t);
        }
        touch(MotionEvent.ACTION_UP, 280, y, toolType, t);
    }

    private void touch(int action, float x, float y, int toolType, long down) {
        MotionEvent.PointerProperties p = new MotionEvent.PointerProperties();
        p.toolType = toolType;
        MotionEvent.PointerCoords c = new MotionEvent.PointerCoords();
        c.x = x;
        c.y = y;
        c.pressure = 1f;
        // A single pointer, with no meta state or buttons, x and y precision 1, and device, edge
        // flags, source and flags all 0.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 1,
                new MotionEvent.PointerProperties[] { p }, new MotionEvent.PointerCoords[] { c }, 0, 0, 1f, 1f, 0, 0, 0, 0);
        doodle.dispatchTouchEvent(e);
        // The event is recycled right after dispatch, so the view must not keep a reference to it.
        e.recycle();
    }

    int shapes() {
        return doodle.getInputHandler().getShapes().size();
    }

    /** Idles the main looper while background work (drawing, saving) catches up. */
    static void await(BooleanSupplier done) {
        // Up to 1000 rounds of a 10 ms park followed by a looper idle, about ten seconds, before
        // the final check fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000L);
            idle();
        }
        // Checked once more so a timeout fails here, at the wait, rather than at a later
        // assertion.
        assertEquals(true, done.getAsBoolean());
    }

    /**
     * The media store as a device shows it to this app (target SDK 22): it takes rows that name
     * their file (_data), which Robolectric's FakeMediaProvider refuses.
     */
    public static final class Media extends ContentProvider {
        /**
         * Static so tests can read it without a provider instance. CopyOnWriteArrayList because a
         * save may insert from another thread while a test reads on the main thread.
         */
        static final List<ContentValues> rows = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            rows.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ids count up from 1 in insert order, so the third row comes back as the uri with /3
            // appended.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query gives null, so code that reads the store back gets no cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    static void idle() {
        // Runs everything already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        // Moves the clock forward by ms, running delayed work that comes due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
