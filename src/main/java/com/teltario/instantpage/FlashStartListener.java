package com.teltario.instantpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FlashStartListener
  extends AnimatorListenerAdapter
{
  final QuickNoteWindow owner;
  
  FlashStartListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  /**
   * The flash view is visible only while the middle step runs.
   */
  public final void onAnimationEnd(Animator paramAnimator)
  {
    owner.flashView.setVisibility(8);
  }
  
  public final void onAnimationStart(Animator paramAnimator)
  {
    owner.flashView.setVisibility(0);
  }
}
