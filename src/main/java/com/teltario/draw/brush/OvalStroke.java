/*
 * Stamps upright ovals instead of circles along each segment of a pressure stroke:
 * PressureStroke's drawSegmentTo calls the drawInterpolatedCircles override here, and that
 * override chooses the stamp spacing from the paint's stroke width.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;

/**
 * Pressure stroke that stamps ovals instead of circles along the path.
 * The spacing of the ovals depends on the stroke width.
 */
public final class OvalStroke extends PressureStroke {
	
	public OvalStroke(Context paramContext, DoodleViewHost paramDoodleViewHost,
			Shape paramShape) {
		super(paramContext, paramDoodleViewHost, paramShape);
	}
	
    @Override
    protected final void drawInterpolatedCircles(Canvas canvas,
            double x0, double y0, double width0,
            double x1, double y1, double width1,
            Paint paint) {
        double distance = Math.hypot(x0 - x1, y0 - y1);
        int numSteps;
    	// Stamps are 2 px apart below width 6, 4 px apart above 60, and 3 px apart otherwise;
    	// distance 10 at width 20 gives (int)(10/3)+1 = 4 stamps.
    	if(paint.getStrokeWidth() < 6.0){
    		numSteps = (int)(distance / 2.0) + 1;
    	}else if(paint.getStrokeWidth() > 60.0){
    		numSteps = (int)(distance / 4.0) + 1;
    	}else{
    		numSteps = (int)(distance / 3.0) + 1;
    	}
        double stepX = (x1 - x0)/numSteps;
        double stepY = (y1 - y0)/numSteps;
        double widthStep = (width1 - width0)/numSteps;
        // Stamps run from the start point up to one step short of (x1, y1); the next segment's
        // first stamp lands on that end.
        for (int i = 0; i<numSteps; i++) {
        	RectF oval = new RectF();
        	// Each oval is width0/2 wide and width0 tall, centred on the current point; width 8 at
        	// (100, 50) gives the box 98, 46, 102, 54.
        	oval.set((float)(x0-width0/4), (float)(y0-width0/2), (float)(width0/4+x0), (float)(width0/2+y0));
            canvas.drawOval(oval, paint);
            x0 += stepX;
            y0 += stepY;
            width0 += widthStep;
        }
    }

}
