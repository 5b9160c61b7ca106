/*
 * Base custom view that hands every touch event to an optional LayerTouchHandler and otherwise
 * behaves as a plain View.
 */
package com.teltario.draw.selectview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LayerView
  extends View
{
  private LayerTouchHandler touchHandler = null;
  
  public LayerView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public LayerView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // When a handler is set, its boolean result becomes the consume decision. handleTouch takes no
    // arguments, so the handler gets no event data from here.
    if (this.touchHandler != null) {
      return this.touchHandler.handleTouch();
    }
    return super.onTouchEvent(paramMotionEvent);
  }
}
