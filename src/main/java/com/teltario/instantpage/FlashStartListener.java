/*
 * Animator listener for the flash phase of QuickNoteWindow's start animation. The flash image is
 * visible only while that phase runs: it is shown on start and set GONE on end.
 */
package com.teltario.instantpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FlashStartListener
  extends AnimatorListenerAdapter
{
  final QuickNoteWindow owner;
  
  FlashStartListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void onAnimationEnd(Animator paramAnimator)
  {
    owner.flashView.setVisibility(View.GONE);
  }
  
  public final void onAnimationStart(Animator paramAnimator)
  {
    owner.flashView.setVisibility(View.VISIBLE);
  }
}
