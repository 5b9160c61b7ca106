/*
 * Copies each animated float of the first shutter phase, which falls from 1 to 0, into the shutter
 * view's progress.
 */
package com.teltario.instantpage;

import android.animation.ValueAnimator;

final class ShutterProgressListener
  implements ValueAnimator.AnimatorUpdateListener
{
  final QuickNoteWindow owner;
  
  ShutterProgressListener(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    owner.shutterView.setProgress(((Float)paramValueAnimator.getAnimatedValue()).floatValue());
  }
}
