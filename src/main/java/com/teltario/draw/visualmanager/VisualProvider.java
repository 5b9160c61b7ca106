/*
 * Contract for an object that supplies a BaseBrush renderer for each Shape while also observing
 * selections and intercepting touches.
 */
package com.teltario.draw.visualmanager;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.input.SelectionObserver;
import com.teltario.draw.input.TouchInterceptor;
import com.teltario.draw.shape.Shape;

public abstract interface VisualProvider
  extends SelectionObserver, TouchInterceptor
{
  public abstract BaseBrush obtainVisual(Shape paramShape);
}
