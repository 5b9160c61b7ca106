/*
 * Posted by QuickNoteWindow.startAnimation; it plays the shutter sound and then starts the
 * three-phase animator set.
 */
package com.teltario.instantpage;

final class StartAnimationRunner
  implements Runnable
{
  final QuickNoteWindow owner;
  
  StartAnimationRunner(QuickNoteWindow paramQuickNoteWindow)
  {
    this.owner = paramQuickNoteWindow;
  }
  
  public final void run()
  {
    owner.shutterSound.play();
    owner.animatorSet.start();
  }
}
