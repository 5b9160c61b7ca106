/*
 * Layer view that, once it has a bitmap, sizes itself to that bitmap and draws it with the view's
 * own matrix. The first measure with a bitmap sets layoutPosted and posts a CropViewRunner, and
 * drawing waits until that flag is set. Touches go to a crop touch handler when one is set, and
 * otherwise to LayerView.
 */
package com.teltario.draw.image.cropimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.teltario.draw.selectview.LayerView;

public class CropImageView
  extends LayerView
{
  private Bitmap mBitmap = null;
  private Paint paint = null;
  private boolean layoutPosted = false;
  private CropTouchHandler cropTouchHandler = null;
  /**
   * Package-private so CropViewRunner can read it when it runs.
   */
  CropListener cropListener = null;
  private CropCallback cropCallback = null;
  
  public CropImageView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public CropImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  protected void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    // Nothing is drawn until a measure pass with a bitmap has run, because layoutPosted is set
    // only in onMeasure.
    if ((this.mBitmap != null) && (this.layoutPosted)) {
      paramCanvas.drawBitmap(this.mBitmap, getMatrix(), this.paint);
    }
  }
  
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // Without a bitmap, normal View measuring applies.
    if (this.mBitmap == null) {
      super.onMeasure(paramInt1, paramInt2);
    }
    else
    {
      // The flag limits the runner post to one per view instead of one per measure pass.
      if (!this.layoutPosted)
      {
        this.layoutPosted = true;
        new Handler().post(new CropViewRunner(this));
      }
      // The parent's measure specs are ignored here: a 300x200 bitmap gives a 300x200 view.
      setMeasuredDimension(this.mBitmap.getWidth(), this.mBitmap.getHeight());
    }
  }
  
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // ACTION_OUTSIDE events never reach cropTouchHandler; they fall through to
    // LayerView.onTouchEvent.
    if (paramMotionEvent.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
      if (this.cropCallback != null) {}
    } else if (this.cropTouchHandler != null) {
      return this.cropTouchHandler.handleTouch();
    }
    return super.onTouchEvent(paramMotionEvent);
  }
}
