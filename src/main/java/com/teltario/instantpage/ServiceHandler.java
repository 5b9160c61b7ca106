/*
 * Handler for the service that runs delayed work queued by ScreenEventReceiver and by itself.
 * Message 2 rechecks the keyguard after screen on, 6 destroys the window and stops the service,
 * and 7 rebuilds a fresh window with background capture; other codes are ignored.
 */
package com.teltario.instantpage;

import android.app.KeyguardManager;
import android.os.Handler;
import android.os.Message;

import com.teltario.instantpage.status.InstantPageUtils;

final class ServiceHandler
  extends Handler
{
  final InstatnPageService service;
  
  ServiceHandler(InstatnPageService paramInstatnPageService)
  {
    this.service = paramInstatnPageService;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 3: 
    case 4: 
    case 5: 
    default: 
      return;
    case 2: 
      // Show the note again once the keyguard is gone, otherwise poll again
      if (service.screenOn)
      {
        if (service.keyguardManager == null) {
          service.keyguardManager = ((KeyguardManager)service.getSystemService("keyguard"));
        }
        if (!service.keyguardManager.inKeyguardRestrictedInputMode())
        {
          service.screenOff = false;
          service.screenOn = false;
          if (InstantPageUtils.noteShowing) {
            service.noteWindow.showNote(false);
          }
        }
        else
        {
          service.handler.sendEmptyMessageDelayed(2, 300L);
        }
      }
      return;
    case 6: 
      // The window may already be gone, for example after an earlier teardown message, so it is
      // null-checked.
      if (service.noteWindow != null)
      {
        service.noteWindow.destroy();
        service.noteWindow = null;
      }
      service.stopSelf();
      return;
    case 7: 
      if (service.noteWindow != null)
      {
        service.noteWindow.destroy();
        service.noteWindow = null;
      }
      // A rebuilt window is shown with background capture but without the start animation that
      // onCreate plays.
      service.noteWindow = new QuickNoteWindow(service);
      service.noteWindow.showNote(true);
      return;
    }
  }
}
