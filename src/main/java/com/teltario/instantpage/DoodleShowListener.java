/*
 * Animator listener for the first shutter phase in QuickNoteWindow. When that phase starts it
 * makes the doodle view and the shutter view visible; it does nothing when the phase ends.
 */
package com.teltario.instantpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class DoodleShowListener
  extends AnimatorListenerAdapter
{
  final QuickNoteWindow owner;
  
  DoodleShowListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void onAnimationEnd(Animator paramAnimator) {}
  
  public final void onAnimationStart(Animator paramAnimator)
  {
    owner.doodleView.setVisibility(View.VISIBLE);
    owner.shutterView.setVisibility(View.VISIBLE);
  }
}
