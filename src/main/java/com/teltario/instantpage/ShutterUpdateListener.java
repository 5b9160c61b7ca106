/*
 * Copies each animated float of the last shutter phase, which rises from 0 to 1, into the shutter
 * view's progress; it works like ShutterProgressListener on a different phase.
 */
package com.teltario.instantpage;

import android.animation.ValueAnimator;

final class ShutterUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final QuickNoteWindow owner;
  
  ShutterUpdateListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    owner.shutterView.setProgress(((Float)paramValueAnimator.getAnimatedValue()).floatValue());
  }
}
