/*
 * Listener for the last shutter phase: when that phase ends, both the flash image and the shutter
 * view are set GONE.
 */
package com.teltario.instantpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShutterEndListener
  extends AnimatorListenerAdapter
{
  final QuickNoteWindow owner;
  
  ShutterEndListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void onAnimationEnd(Animator paramAnimator)
  {
    owner.flashView.setVisibility(View.GONE);
    owner.shutterView.setVisibility(View.GONE);
  }
}
