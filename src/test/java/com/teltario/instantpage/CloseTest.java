/*
 * Checks every way the page closes or comes back. The close button and the back key ask first
 * through an AlertDialog; broadcasts hide, show, or hide and save; the home key saves once; and
 * screen on waits for the keyguard to go. Each test opens a fresh Host and sends input through the
 * main looper. The helpers confirmsThenCloses and closesAfterDelay require that hiding is followed
 * by the service stopping itself only after InstantPageUtils.closeDelay of looper time.
 */
package com.teltario.instantpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.teltario.instantpage.status.InstantPageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseTest {
    /** Cancel keeps the page; OK hides it, and the service stops after closeDelay. */
    static void confirmsThenCloses(Host h, Runnable ask) {
        ask.run();
        // Cancel must leave the note shown, so the OK path below starts from a visible page.
        ToolsTest.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, h.note.getVisibility());
        // The page is asked again because a button click dismisses the first dialog.
        ask.run();
        ToolsTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.GONE, h.note.getVisibility());
        closesAfterDelay(h);
    }

    static void closesAfterDelay(Host h) {
        // This is checked before idling, to prove the stop is delayed and not immediate.
        assertFalse(shadowOf(h.service).isStoppedBySelf());
        // idleFor moves the main looper's clock forward, so work posted with closeDelay or less
        // runs now.
        Host.idleFor(InstantPageUtils.closeDelay);
        assertTrue(shadowOf(h.service).isStoppedBySelf());
    }

    @Test
    public void closeButtonAsksFirst() {
        Host h = Host.opened();
        confirmsThenCloses(h, () -> h.tap(R.id.note_kb_close));
    }

    @Test
    public void backKeyAsksFirst() {
        Host h = Host.opened();
        confirmsThenCloses(h, () -> {
            // Both down and up are sent, and the idle below runs whatever the key handling posted
            // before the dialog is answered.
            h.note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            h.note.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Host.idle();
        });
    }

    @Test
    public void stoppingTheServiceRemovesBothWindows() {
        Host h = Host.opened();
        // onDestroy is called directly, not through a ServiceController, so only the service's own
        // cleanup can take the note and bar off the window manager.
        h.service.onDestroy();
        assertFalse(h.windows().contains(h.note) || h.windows().contains(h.bar));
    }

    /**
     * Broadcasts are delivered through the main looper, so the idle is needed before any
     * assertion.
     */
    static void send(Host h, Intent intent) {
        h.app.sendBroadcast(intent);
        Host.idle();
    }

    @Test
    public void hideBroadcastHidesAndStops() {
        Host h = Host.opened();
        send(h, new Intent("hideinstantpage"));
        assertEquals(View.GONE, h.note.getVisibility());
        closesAfterDelay(h);
    }

    @Test
    public void showBroadcastShowsTheNoteAgain() {
        Host h = Host.opened();
        // Screen off comes first so the bar is hidden, which lets the show broadcast prove it
        // restores both windows.
        send(h, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(View.GONE, h.bar.getVisibility());
        send(h, new Intent("showinstatnpage"));
        assertEquals(View.VISIBLE, h.note.getVisibility());
        assertEquals(View.VISIBLE, h.bar.getVisibility());
    }

    @Test
    public void hideAndSaveBroadcastSavesAndStops() throws Exception {
        Host h = Host.opened();
        send(h, new Intent("hideandsaveinstantpage"));
        assertEquals(View.GONE, h.note.getVisibility());
        ExportTest.saved(1);
        closesAfterDelay(h);
    }

    @Test
    public void homeKeySavesAndStopsOnlyTheFirstTime() throws Exception {
        Host h = Host.opened();
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        send(h, home);
        ExportTest.saved(1);
        // The second home broadcast gets 300 ms of real time for a background save to land;
        // saved(1) then still requires exactly one row, because saved alone would pass before a
        // late second row arrived.
        send(h, home);
        Thread.sleep(300);
        ExportTest.saved(1);
        closesAfterDelay(h);
    }

    @Test
    public void screenOnShowsTheNoteOnceTheKeyguardIsGone() {
        Host h = Host.opened();
        send(h, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(View.GONE, h.note.getVisibility());
        KeyguardManager keyguard = (KeyguardManager) h.app.getSystemService(Context.KEYGUARD_SERVICE);
        // The shadow keyguard now reports restricted input mode, as a locked device does.
        shadowOf(keyguard).setInRestrictedInputMode(true);
        send(h, new Intent(Intent.ACTION_SCREEN_ON));
        // After 600 ms of looper time with the keyguard up, the note must still be hidden, so
        // showing it waits on the keyguard and not on a fixed delay.
        Host.idleFor(600);
        assertEquals(View.GONE, h.note.getVisibility());
        shadowOf(keyguard).setInRestrictedInputMode(false);
        // No new broadcast is sent, so the note appearing within 300 ms means the app checks the
        // keyguard again on its own.
        Host.idleFor(300);
        assertEquals(View.VISIBLE, h.note.getVisibility());
    }
}
