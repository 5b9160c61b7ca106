/*
 * Broadcast receiver that starts InstatnPageService by explicit intent for each broadcast it
 * receives.
 */
package com.teltario.instantpage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartReceiver
  extends BroadcastReceiver
{
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    Log.d("InstantPage", "received and start");
    paramContext.startService(new Intent(paramContext, InstatnPageService.class));
  }
}
