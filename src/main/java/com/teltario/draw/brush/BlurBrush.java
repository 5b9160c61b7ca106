/*
 * Draws the inherited path with a blurred edge whose radius follows the stroke width, and keeps
 * the blur filter between draws.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;

public final class BlurBrush extends PathStroke {

    private float lastStrokeWidth = 0.0F;
    private BlurMaskFilter blurFilter = null;

    public BlurBrush(Context context, DoodleViewHost host, Shape item) {
        super(context, host, item);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (canvas != null) {
            // Works on a copy, so the shared paint never gets the mask filter.
            Paint paint = new Paint(mPaint);
            float sw = paint.getStrokeWidth();
            
            // The filter is rebuilt only when the width changes; width 10 gives radius 2. While
            // the width stays 0, the filter stays null and nothing is blurred.
            if (sw != lastStrokeWidth) {
                blurFilter = new BlurMaskFilter(sw * 0.2F, BlurMaskFilter.Blur.NORMAL);
                lastStrokeWidth = sw;
            }
            
            paint.setMaskFilter(blurFilter);
            paint.setStrokeWidth(sw);
            canvas.drawPath(mPath, paint);
        }
    }
}
