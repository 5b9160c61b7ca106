/*
 * Touch handler type used by LayerView; it adds nothing to TouchHandler.
 */
package com.teltario.draw.selectview;

public abstract interface LayerTouchHandler
  extends TouchHandler
{}
