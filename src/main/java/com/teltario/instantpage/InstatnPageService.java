/*
 * Unbound service that owns the quick-note overlay window for as long as it runs. On create it
 * prepares InstantPageUtils, builds a QuickNoteWindow, shows it with background capture and starts
 * its shutter animation. It then registers ScreenEventReceiver for screen on and off, the custom
 * show, hide and save actions, and system-dialog closes. The receiver and ServiceHandler share
 * this object's package fields to hide, re-show or tear down the window, which ends with stopSelf.
 */
package com.teltario.instantpage;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.teltario.draw.drawtoolspicker.ColorNames;
import com.teltario.instantpage.status.InstantPageUtils;

public class InstatnPageService
  extends Service
{
  /**
   * Set to null once the window is destroyed, by onDestroy or by ServiceHandler.
   */
  QuickNoteWindow noteWindow;
  boolean screenOff = false;
  private String TAG = "InstatnPageService";
  boolean homeKeyPressed = false;
  /**
   * The Handler is bound to the looper of the thread that constructs the service; the receiver and
   * the handler itself post delayed messages to it.
   */
  Handler handler = new ServiceHandler(this);
  private BroadcastReceiver screenReceiver = new ScreenEventReceiver(this);
  KeyguardManager keyguardManager = null;
  boolean screenOn = false;
  
  public IBinder onBind(Intent paramIntent)
  {
    return null;
  }
  
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
  }
  
  public void onCreate()
  {
    super.onCreate();
    Log.d(this.TAG, "onCreate");
    InstantPageUtils.initialize(this);
    InstantPageUtils.prepare(this);
    this.noteWindow = new QuickNoteWindow(this);
    this.noteWindow.showNote(true);
    this.noteWindow.startAnimation();
    // Registration errors are swallowed, so the window still exists even without screen or action
    // events.
    try
    {
      IntentFilter localIntentFilter = new IntentFilter();
      localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
      localIntentFilter.addAction("android.intent.action.SCREEN_ON");
      localIntentFilter.addAction("hideinstantpage");
      localIntentFilter.addAction("showinstatnpage");
      localIntentFilter.addAction("hideandsaveinstantpage");
      localIntentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
      registerReceiver(this.screenReceiver, localIntentFilter);
    }
    catch (Exception localException) {}
    // Reset here so that the first home press in this service's life saves the note.
    this.homeKeyPressed = false;
    // Loads colour names into a static field of ColorNames.
    ColorNames.colorStrings = getResources().getStringArray(R.array.color_string);
  }
  
  public void onDestroy()
  {
    try
    {
      // Wrapped because unregistering a receiver that was never registered throws
      // IllegalArgumentException, for example when registration failed in onCreate.
      unregisterReceiver(this.screenReceiver);
    }
    catch (Exception localException) {}
    if (this.noteWindow != null)
    {
      this.noteWindow.destroy();
      this.noteWindow = null;
    }
    super.onDestroy();
  }
  
  public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2)
  {
    Log.d(this.TAG, "onStartCommand");
    // With START_NOT_STICKY, if the process is killed the system does not recreate the service
    // until it is started again.
    return START_NOT_STICKY;
  }
}
