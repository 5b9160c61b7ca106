/*
 * Activity that, on creation, sends a sticky broadcast with the instant-page event action and sets
 * no layout of its own.
 */
package com.teltario.instantpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

public class MainActivity
  extends Activity
{
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Log.d("InstantPage", "send");
    
    Intent intent = new Intent("com.teltario.pen.action.INSTANTPAGE_EVENT");
    sendStickyBroadcast(intent);

  }
  
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    return true;
  }
}
