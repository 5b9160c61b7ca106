/*
 * Broadcast receiver registered by InstatnPageService that turns screen, custom instant-page and
 * system-dialog broadcasts into window actions. It writes the service's flags directly and queues
 * delayed work on the service's handler: message 2 rechecks the keyguard, and message 6 destroys
 * the window and stops the service. Screen off only hides the views. Screen on re-shows the note
 * once the keyguard is gone, polling every 300 ms while it is still locked.
 */
package com.teltario.instantpage;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.instantpage.status.InstantPageUtils;

final class ScreenEventReceiver
  extends BroadcastReceiver
{
  final InstatnPageService service;
  
  ScreenEventReceiver(InstatnPageService paramInstatnPageService)
  {
    this.service = paramInstatnPageService;
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    if (str.equals("android.intent.action.SCREEN_OFF"))
    {
      // Clearing screenOn makes any pending keyguard poll do nothing when it runs.
      service.screenOff = true;
      service.screenOn = false;
      if (service.noteWindow != null) {
        // hideViews leaves noteShowing as it was, which is what lets screen on bring the note
        // back.
        service.noteWindow.hideViews();
      }
    }
    else if (str.equals("android.intent.action.SCREEN_ON"))
    {
      // Setting screenOn keeps the polling loop alive until the keyguard clears or the screen goes
      // off again.
      service.screenOn = true;
      // Show the note again once the keyguard is gone, otherwise poll again
      if (service.screenOn)
      {
        // The keyguard manager is looked up on first use and cached on the service.
        if (service.keyguardManager == null) {
          service.keyguardManager = ((KeyguardManager)service.getSystemService("keyguard"));
        }
        if (!service.keyguardManager.inKeyguardRestrictedInputMode())
        {
          // Both flags are reset so later polling messages do nothing.
          service.screenOff = false;
          service.screenOn = false;
          if (InstantPageUtils.noteShowing) {
            // Passing false means re-showing does not capture a new background.
            service.noteWindow.showNote(false);
          }
        }
        else
        {
          // For example, if the screen turns on at a locked keyguard, the check repeats every 300
          // ms until unlock and then shows the note.
          service.handler.sendEmptyMessageDelayed(2, 300L);
        }
      }
    }
    else if (str.equals("showinstatnpage"))
    {
      if (service.noteWindow != null) {
        service.noteWindow.showNote(false);
      }
    }
    else if (str.equals("hideinstantpage"))
    {
      if (service.noteWindow != null) {
        // Hides the note and clears noteShowing, then schedules teardown after
        // InstantPageUtils.closeDelay milliseconds.
        service.noteWindow.hideNote();
      }
      service.handler.sendEmptyMessageDelayed(6, InstantPageUtils.closeDelay);
    }
    else if (str.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
    {
      // The reason extra names the system action that closed the dialogs; only the home key leads
      // to any work here.
      str = paramIntent.getStringExtra("reason");
      if (str != null)
      {
        if (str.equals("homekey"))
        {
          // homeKeyPressed makes this run once per service life, so repeated home presses neither
          // save again nor queue extra teardowns.
          if (!service.homeKeyPressed)
          {
            service.homeKeyPressed = true;
            if (service.noteWindow != null) {
              service.noteWindow.saveNote();
            }
            service.handler.sendEmptyMessageDelayed(6, InstantPageUtils.closeDelay);
          }
        }
        else if (str.equals("recentapps")) {}
      }
    }
    else if (str.equals("hideandsaveinstantpage"))
    {
      // Same as the home-key path but without the once-only guard, so each broadcast saves and
      // schedules a teardown.
      if (service.noteWindow != null) {
        service.noteWindow.saveNote();
      }
      service.handler.sendEmptyMessageDelayed(6, InstantPageUtils.closeDelay);
    }
  }
}
