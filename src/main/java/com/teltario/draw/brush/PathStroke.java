/*
 * Records a stroke as a list of TouchPoints plus a Path of quadratic curves that end at the
 * midpoints between successive touches, and draws the whole Path with mPaint in one call.
 * startStroke resets the path and list, extendStroke appends one curve and grows the dirty
 * rectangle mBounds, and finishStroke ends with a straight line to the lift point. loadPoints and
 * init rebuild the path from stored points through smoothPath instead.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.brush.TouchPoint;

import java.util.ArrayList;
import java.util.List;

public class PathStroke extends BaseStroke {
	/**
	 * Raw list of TouchPoint; getPoints returns this object itself, and init swaps in the list the
	 * shape returns.
	 */
	protected List points;
	protected Path mPath;
	
	protected float lastX, lastY;
	/**
	 * Corner of the next dirty box; after each extend it holds the previous touch point, which is
	 * the control point of the curve just added.
	 */
	protected float prevX, prevY;
	
	public PathStroke(Context paramContext, DoodleViewHost paramDoodleViewHost,
			Shape paramShape) {
		super(paramContext, paramDoodleViewHost, paramShape);

		mPath = null;
		points = null;
		
		mPath = new Path();
		points = new ArrayList();
	}
	
	// Rebuilds the path from the stored points as a chain of quadratic curves
	private void smoothPath(){
		// Expects at least one point, and appends to the current mPath without resetting it.
		TouchPoint node = (TouchPoint)points.get(0);
		float last_x = node.x;
		float last_y = node.y;
		mPath.moveTo(node.x, node.y);
		for(int i = 1; i < points.size(); i++){
			node = (TouchPoint)points.get(i);
			// For points (0,0), (10,0), (10,10) this gives moveTo(0,0), quadTo control (0,0) to
			// (5,0), quadTo control (10,0) to (10,5), then the closing lineTo(10,10).
			mPath.quadTo(last_x, last_y, (node.x+last_x)/2.0f, (node.y+last_y)/2.0f);
			last_x = node.x;
			last_y = node.y;
		}
		mPath.lineTo(last_x, last_y);		
	}
	
	/* Touch point */
    @Override
    public final void startStroke(PointSample p) {
		
    	mPath = new Path();
    	
    	points.clear();
    	
    	lastX = p.x;
		lastY = p.y;
		prevX = p.x;
		prevY = p.y;
		
		mPath.moveTo(p.x, p.y);
		points.add(new TouchPoint(p.x, p.y));
		// Cleared so the first extendStroke creates a fresh rectangle instead of growing the
		// previous stroke's one.
		mBounds = null;
    }

    @Override
    public final void extendStroke(PointSample p) {
    	float middleX = lastX;
    	float middleY = lastY;
    	
    	lastX = p.x;
		lastY = p.y;
    	
    	// Uses the same midpoint scheme as smoothPath, so a live stroke and its reloaded copy
    	// trace the same path.
    	mPath.quadTo(middleX, middleY, (lastX+middleX)/2.0f, (lastY+middleY)/2.0f);
		points.add(new TouchPoint(p.x, p.y));		
		
        // Box from the new touch to prevX/prevY, padded by stroke width plus 15; p (40,20), prev
        // (10,30) and width 5 give (-10, 0, 60, 50).
        int x1 = (int) (p.x < prevX ? p.x : prevX);
        int x2 = (int) (p.x < prevX ? prevX : p.x);
        int y1 = (int) (p.y < prevY ? p.y : prevY);
        int y2 = (int) (p.y < prevY ? prevY : p.y);

        // Extra padding for stroke outlines
        int extra = (int) mPaint.getStrokeWidth();
        extra += 15;

        x1 -= extra;
        x2 += extra;
        y1 -= extra;
        y2 += extra;

        if (mBounds == null) {
            mBounds = new Rect(x1, y1, x2, y2);
        } else {
            mBounds.union(x1, y1, x2, y2);
        }
        
        prevX = middleX;
        prevY = middleY;
    }
    
    @Override
    protected final RectF getBounds() {
        RectF rectF = new RectF();
        mPath.computeBounds(rectF, false);
    	// Each side is forced to at least 60 px around the centre; a flat path at y = 100 gets top
    	// 70 and bottom 130.
    	if (rectF.height() < 30) {
            float centerY = rectF.centerY();
            rectF.top = centerY - 30;
            rectF.bottom = centerY + 30;
    	}
    	if (rectF.width() < 30) {
            float centerX = rectF.centerX();
            rectF.left = centerX - 30;
            rectF.right = centerX + 30;
    	}
        return rectF;
    }
    
    @Override
    public final List getPoints() {
        return points;
    }
    
    @Override
    public final void finishStroke(PointSample p) {
        lastX = p.x;
        lastY = p.y;
        mPath.lineTo(lastX, lastY);
        points.add(new TouchPoint(lastX, lastY));
    }
    
    @Override
    public final void loadPoints(float[] xy) {
        // xy holds x, y pairs and must have even length; the points are appended to whatever the
        // list already holds.
        for (int i = 0; i < xy.length;) {
            float x = xy[i++];
            float y = xy[i++];
            TouchPoint p = new TouchPoint(x, y);
            points.add(p);
        }
        
        smoothPath();
    }
    
    
    // drawing
    //--------------------------------------------------------------------------
    @Override
    public void draw(Canvas canvas) {
    	if (canvas != null) {
	    	canvas.drawPath(mPath, mPaint);
    	}
    	
    }
    
    @Override
    public final void init() {
    	if ((mShape.getPoints() != null) && (mShape.getPoints().size() > 0)) {
    		points = mShape.getPoints();
    		smoothPath();	
    	}
    }
}
