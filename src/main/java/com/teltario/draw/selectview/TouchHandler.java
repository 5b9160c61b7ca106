/*
 * Package-private base contract: handleTouch returns the value that the view reports as its touch
 * result.
 */
package com.teltario.draw.selectview;

abstract interface TouchHandler
{
  public abstract boolean handleTouch();
}
