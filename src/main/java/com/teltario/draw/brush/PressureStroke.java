/*
 * Builds a variable-width stroke. Each input point gets a width, taken from pressure for
 * ACTION_MOVE samples or otherwise from the speed-based computeWidth, and is fed to a
 * QuadraticSmoother. pointAt samples along each curve piece go into sampledPoints, and draw stamps
 * interpolated circles between consecutive samples through drawInterpolatedCircles, which
 * subclasses can override. startStroke, extendStroke and finishStroke must run in that order
 * because they share lastPoint, lastWidth, lastVelocity and the smoother; loadPoints and init
 * rebuild the same lists from stored points. In this class mPath, a midpoint-quadratic outline, is
 * read only by getBounds, and mBounds holds the latest segment's dirty rectangle.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.brush.stroke.erase.LayeredTouchOperation;
import com.teltario.draw.brush.stroke.erase.SegmentStrokeTouchOperation;
import com.teltario.draw.brush.stroke.erase.TouchOperation;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.brush.TouchPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class for brush strokes that support pressure sensitivity.
 */
public class PressureStroke extends BaseStroke {
    /**
     * Minimum half-size, in pixels, that getBounds gives each axis.
     */
    protected int minBoundsSize=30;
    /**
     * Added to the stroke width as padding around each segment's dirty rectangle.
     */
    protected int boundsPadding=15;
    /**
     * Turns pixels moved between events into computeWidth's speed; 50 px gives 1.0.
     */
    protected float speedScale=0.02f;
    /**
     * Upper bound on the relative width change allowed per point in computeWidth.
     */
    protected float maxWidthRatio=0.6f;
    /**
     * Curve pieces are sampled about once per this many pixels of input distance.
     */
    protected int sampleSpacing=8;
    
	protected float mWidth=2f;
	protected int mColor=0;
	
    
    /**
     * Samples of the latest segment only; cleared on each event and copied in handleMotionEvent.
     */
    protected ArrayList segmentPoints;
    /**
     * Input points with their widths, in order; getPoints converts them to TouchPoints.
     */
    protected ArrayList allPoints = new ArrayList(); 
    /**
     * Every curve sample of the stroke; draw renders these.
     */
    protected ArrayList sampledPoints;
    /**
     * Start of the segment drawSegmentTo is about to stamp; callers advance it after each call.
     */
    protected StrokePoint lastDrawnPoint;
    protected QuadraticSmoother curve;
    /**
     * baseWidth is the paint width at stroke start; lastWidth and lastVelocity carry the previous
     * point's width and speed into computeWidth.
     */
    protected double lastWidth, baseWidth, lastVelocity;
    
    protected Path mPath;
    protected StrokePoint lastPoint;
    
    public PressureStroke(Context context, DoodleViewHost paramDoodleViewHost, Shape shape){
    	super(context, paramDoodleViewHost, shape);
    	sampledPoints = new ArrayList();
    	curve = new QuadraticSmoother();
    	baseWidth = mPaint.getStrokeWidth();
    	mPath = new Path();
    	segmentPoints = new ArrayList();
    	lastPoint = new StrokePoint(0, 0);
    }
    
    private static double distance(StrokePoint p0, StrokePoint p1) {
        return Math.sqrt((p0.x - p1.x)*(p0.x-p1.x) + (p0.y - p1.y)*(p0.y-p1.y));
    }
    
    protected void drawInterpolatedCircles(Canvas canvas,
            double x0, double y0, double width0,
            double x1, double y1, double width1,
            Paint paint) {
        double distance = Math.hypot(x0 - x1, y0 - y1);
        
        // Stamps one circle about every 2 px, using the linearly interpolated width as the
        // diameter. Distance 7 gives 4 stamps 1.75 px apart, and widths 4 to 8 give radii 2, 2.5,
        // 3 and 3.5. The end point is left for the next segment.
        int numSteps = (int)(distance / 2.0) + 1;
        double stepX = (x1 - x0)/numSteps;
        double stepY = (y1 - y0)/numSteps;
        double widthStep = (width1 - width0)/numSteps;
        for (int i = 0; i<numSteps; i++) {
        	canvas.drawCircle((float)x0, (float)y0, (float)width0/2.0f, paint);
            x0 += stepX;
            y0 += stepY;
            width0 += widthStep;
        }
    }
    
    // rendering
    
    protected void drawSegmentTo(Canvas canvas, StrokePoint current, Paint paint) {
        // Coincident points are skipped, since even a zero distance would stamp one circle.
        if (lastDrawnPoint.x != current.x || lastDrawnPoint.y != current.y) { 
            drawInterpolatedCircles(canvas, 
                    lastDrawnPoint.x, lastDrawnPoint.y, lastDrawnPoint.width,
                    current.x, current.y, current.width,
                    paint);
        }        
    }
    
    public void drawPointList(Canvas canvas, List points, List fillRegions) {
        mPaint.setStyle(Paint.Style.FILL);
        
        if (points == null || points.size() <= 0) return;
        
        lastDrawnPoint = (StrokePoint)points.get(0);
        
        for (int i=1; i < points.size(); i++)  {
            StrokePoint current = (StrokePoint)points.get(i);
            drawSegmentTo(canvas, current,mPaint);
            lastDrawnPoint = current;
        }
    }
    
    /* Touch point */
	@Override
    public void startStroke(PointSample p) {
    	// Read again for each stroke, so a paint width change applies to the next stroke.
    	baseWidth = mPaint.getStrokeWidth();
    	mPath = new Path();
    	allPoints.clear();
    	sampledPoints.clear();
    	StrokePoint node = new StrokePoint(p.x,p.y,p.timestamp);
    	// An ACTION_MOVE sample starts at pressure × base width; anything else starts at 80% of
    	// base width, so base 10 gives 8.
    	if (p.action == MotionEvent.ACTION_MOVE) {
    		lastWidth =  (p.pressure)*baseWidth;
    	} else {
    		lastWidth = 0.8*baseWidth;
    	}    	
    	node.width = (float)lastWidth;
    	lastVelocity = 0.0;
    	allPoints.add(node);    
    	lastPoint = node;
    	mPath.moveTo(p.x, p.y);
    	segmentPoints.clear();
    }
    
    protected final double computeWidth(double speed, double lastVelocity, double distance, double lastWidth) {
        // Speed is blended 60/40 with the previous value, and width falls as baseWidth × 3^-speed.
        // The change is then capped at 1% of the distance (at most maxWidthRatio), checked first
        // against baseWidth and otherwise against lastWidth. Example: base 10, distance 20, speed
        // 1 and last 0 blend to 0.6, giving about 5.17; the cap is 0.2 and the change from base is
        // 0.48, so the result is 8.
        speed = 0.6 * speed + 0.4 * lastVelocity;
        double newWidth = baseWidth * Math.exp(-speed * Math.log(3.0f));
        double widthStep = 0.01f * distance;
        if (widthStep > maxWidthRatio) widthStep=maxWidthRatio;
        if (Math.abs(newWidth-baseWidth)/baseWidth > widthStep) { 
            if (newWidth > baseWidth)
                newWidth = baseWidth*(1+widthStep);
            else
                newWidth = baseWidth*(1-widthStep);
        }
        else if (Math.abs(newWidth-lastWidth)/lastWidth > widthStep) {
            if (newWidth > lastWidth)
                newWidth = lastWidth*(1+widthStep);
            else
                newWidth = lastWidth*(1-widthStep);            
        }
        return newWidth;
    }
    
    protected final void updateDirtyRect(StrokePoint p, StrokePoint c) {
        int extra = boundsPadding + (int)mPaint.getStrokeWidth();

        // mBounds is replaced, not grown, with the padded box of p and c; p (10,10), c (30,5) and
        // width 5 give extra 20, so left -10, top -15, right 50, bottom 30.
        mBounds = new Rect();
        mBounds.left = p.x < c.x ? (int)p.x - extra : (int)c.x - extra;
        mBounds.right = p.x > c.x ? (int)p.x + extra : (int)c.x + extra;
        mBounds.top = p.y < c.y ? (int)p.y - extra : (int)c.y - extra;
        mBounds.bottom = p.y > c.y ? (int)p.y + extra : (int)c.y + extra;
    }
    
    
    @Override
    public void extendStroke(PointSample p) {
    	StrokePoint node = new StrokePoint(p.x,p.y,p.timestamp);
    	double distance = Math.hypot(node.x - lastPoint.x, node.y - lastPoint.y);
    	double velocity = distance * speedScale;
    	
    	double newWidth;
    	// While only the start point is stored, the smoother is seeded with the pair; later points
    	// go through addPoint, and only that branch updates lastVelocity.
    	if (allPoints.size() < 2) {
    		if (p.action == MotionEvent.ACTION_MOVE) { 
    			newWidth = p.pressure*baseWidth;
    	    } else {
    	    	newWidth = computeWidth(velocity, lastVelocity, distance, lastWidth);
    	    }
    		node.width=(float)newWidth;
    		curve.setControlPoints(lastPoint, node);
    	} else {
    		if (p.action == MotionEvent.ACTION_MOVE) { 
    			newWidth = p.pressure*baseWidth;
    	    } else {
    	    	newWidth = computeWidth(velocity, lastVelocity, distance, lastWidth);
    	    } 		
    		// Assigned after computeWidth, so the next segment blends with this one's velocity.
    		lastVelocity = velocity;
    		node.width=(float)newWidth;
    		curve.addPoint(node);
    	}
    	lastWidth = newWidth;
    	
    	allPoints.add(node);  
    	
    	segmentPoints.clear();
        
        // Samples at t = 0, 1/n, 2/n and so on below 1, with n = floor(distance / 8) + 1; 20 px
        // gives n = 3 and t values 0, 1/3, 2/3.
        double numPoints =(int)(distance/sampleSpacing) + 1;
        double increment = 1.0f/numPoints;
        double add = 0.0;
        StrokePoint point;
        
        while (add<1) {
        	point = curve.pointAt(add);
            sampledPoints.add(point);
            segmentPoints.add(point);
            add += increment;
        }
        // t = 1 goes only into segmentPoints, so the dirty rectangle reaches the segment's end.
        segmentPoints.add(curve.pointAt(1.0));
        StrokePoint p1 = (StrokePoint)segmentPoints.get(0);
        StrokePoint p2 = (StrokePoint)segmentPoints.get(segmentPoints.size()-1);
        updateDirtyRect(p1, p2);
        // Same midpoint curve as PathStroke; in this class it only feeds getBounds.
        mPath.quadTo(lastPoint.x,lastPoint.y,(node.x+lastPoint.x)/2.0f, (node.y+lastPoint.y)/2.0f);
        lastPoint = node ;
    	
    }
    
    @Override
    protected final RectF getBounds() {
        RectF rectF = new RectF();
        mPath.computeBounds(rectF, false);
    	// An axis shorter than minBoundsSize is widened to 2 × minBoundsSize around its centre.
    	if (rectF.height() < minBoundsSize) {
            float centerY = rectF.centerY();
            rectF.top = centerY - minBoundsSize;
            rectF.bottom = centerY + minBoundsSize;
    	}
    	if (rectF.width() < minBoundsSize) {
            float centerX = rectF.centerX();
            rectF.left = centerX - minBoundsSize;
            rectF.right = centerX + minBoundsSize;
    	}
        return rectF;
    }
    
    @Override
    public final boolean supportsPressure() {
        return true;
    }
    
    @Override
    public final List getPoints() {
        // Builds new TouchPoints from position and pressure; widths are not carried over.
        ArrayList results = new ArrayList();
    	
        Iterator i = allPoints.iterator();
        while (i.hasNext()) {
        	StrokePoint node =  (StrokePoint)i.next();        	
            results.add(new TouchPoint(node.x,node.y,node.pressure));
        }
        return results;
    }
    
    @Override
    public void finishStroke(PointSample p) {

        StrokePoint node = new StrokePoint(p.x,p.y,p.timestamp);
    	segmentPoints.clear();
    	double newWidth;
    	double distance = Math.hypot(node.x - lastPoint.x, node.y - lastPoint.y);

		// An ACTION_MOVE lift keeps its pressure width; otherwise the last point's width is 0, so
		// the stroke tapers off.
		if (p.action == MotionEvent.ACTION_MOVE) { 
			newWidth = p.pressure*baseWidth;
			node.width=(float)newWidth;
        } else {
        	node.width=0;
        }
    	// With no prior move (a tap), the curve is seeded here so that addPoint has a valid start.
    	if (allPoints.size() < 2) {
    		curve.setControlPoints(lastPoint, node);
    	}
    	allPoints.add(node);
		curve.addPoint(node);

        // Samples the current piece with the same spacing rule as extendStroke.
        double numPoints = (int)(distance/sampleSpacing) + 1;
        double increment = 1.0f/numPoints;
        double add = 0.0;
    	
        while (add<1) {
        	StrokePoint point = curve.pointAt(add);
            sampledPoints.add(point);
            segmentPoints.add(point);
            add += increment;
        }        
        
        // advance() runs between the two passes, and the second pass reuses this segment's
        // increment.
        curve.advance();

        add = 0.0;
        while (add<1) {
            StrokePoint point = curve.pointAt(add);
            sampledPoints.add(point);
            segmentPoints.add(point);
            
            add += increment;    
        }
        
        StrokePoint p1 = (StrokePoint)segmentPoints.get(0);
        StrokePoint p2 = (StrokePoint)segmentPoints.get(segmentPoints.size()-1);
        updateDirtyRect(p1, p2);
        mPath.quadTo(lastPoint.x,lastPoint.y,(node.x+lastPoint.x)/2.0f, (node.y+lastPoint.y)/2.0f);
        // The outline ends with a straight line to the lift point.
        mPath.lineTo(p.x, p.y);        
    }
    
    @Override
    public final void loadPoints(float[] xy) {
        int n = xy.length / 2;        
    	// Every pair becomes an x, y, 1.0 triple, so each loaded point gets the full stroke width;
    	// a trailing odd value is skipped by the i < length - 1 test.
    	float[] points = new float[n*3];
    	
        for (int i = 0, j = 0; i < xy.length-1;) {
            float x = xy[i++];
            float y = xy[i++];
            points[j++] = x;
            points[j++] = y;
            //temporal use to record the width
            points[j++] = 1.0f;
        }

        int len = points.length-2;
        double maxWidth = 0.0f;
        StrokePoint node = new StrokePoint(points[0],points[1]);
    	node.width = points[2]*mPaint.getStrokeWidth();
    	allPoints.add(node);        
        mPath.moveTo(node.x, node.y);
        StrokePoint last_node = node;
        float last_x = node.x;
        float last_y = node.y;
        // Triples are read from index 3 to the last one. i is 6 right after the second point is
        // read, so that point seeds the smoother and later ones use addPoint, as in extendStroke.
        for (int i = 3; i < len; ) {
        	node = new StrokePoint(points[i++], points[i++]);
        	maxWidth = points[i++]*mPaint.getStrokeWidth();
        	mPath.quadTo(last_x, last_y, (node.x+last_x)/2.0f, (node.y+last_y)/2.0f);
        	last_x = node.x;
        	last_y = node.y;
        	if(i==6){
        		node.width = (float)maxWidth;
        		curve.setControlPoints(last_node, node);
        	}	
        	else{
        		node.width = (float)maxWidth;
        		curve.addPoint(node);
        	}	
        	allPoints.add(node); 
        	
            double d = distance(last_node, node);
            
            double numPoints = (int)(d/sampleSpacing) + 1;
            double increment = 1.0f/numPoints;
            double add = 0.0;
            
            // Each segment contributes samples below t = 1, spaced as in extendStroke.
            while (add<1) {
            	sampledPoints.add(curve.pointAt(add));
                add += increment;
            }
            last_node = node;
        }
        mPath.lineTo(last_x, last_y);
        curve.advance();
        
        // last_node and node are the same point here, so d is 0 and only one sample at t = 0 is
        // taken after advance().
        double d = distance(last_node, node);
        
        double numPoints = (int)(d/sampleSpacing) + 1;
        double increment = 1.0f/numPoints;
        double add = 0.0;
        
        while (add<1) {
        	sampledPoints.add(curve.pointAt(add));
            add += increment;
        }        
    }
    
    // drawing
    //--------------------------------------------------------------------------
    @Override
    public void draw(Canvas canvas) {        
        // A single sample becomes one circle whose radius is its width; longer lists are stamped
        // pair by pair.
        mPaint.setStyle(Paint.Style.FILL);
        
        if (sampledPoints != null && sampledPoints.size() > 0) {
        	if (sampledPoints.size() < 2) {
                StrokePoint point = (StrokePoint)sampledPoints.get(0);
                canvas.drawCircle(point.x, point.y, point.width,mPaint);
            } else {
                lastDrawnPoint = (StrokePoint)sampledPoints.get(0);
                
                for (int i=1; i<sampledPoints.size(); i++)  {
                	StrokePoint current = (StrokePoint)sampledPoints.get(i);
                    drawSegmentTo(canvas, current,mPaint);
                    lastDrawnPoint = current;
                }   
            }
        }
    }
    
    @Override
    protected final void handleMotionEvent(MotionEvent motionEvent) {
        // Copies are taken, so later clearing and appending of the lists leave the operation's
        // data unchanged.
        ArrayList clipSegment = new ArrayList(segmentPoints);
        ArrayList filledPath = new ArrayList(sampledPoints);
    	// Handwriting mode picks a SegmentStrokeTouchOperation, otherwise a LayeredTouchOperation,
    	// both with the same arguments.
    	if (mHost.isHandwritingActive() == true) {
	    	SegmentStrokeTouchOperation op = new SegmentStrokeTouchOperation(mHost.getBaseCanvas(), mHost.getInputHandler(), mHost.getVisualManager(), mShape, clipSegment, filledPath, mHost);
	        op.setMotionEvent(motionEvent);
	        runTouchOperation(op);
    	}else {
	    	TouchOperation op = new LayeredTouchOperation(mHost.getBaseCanvas(), mHost.getInputHandler(), mHost.getVisualManager(), mShape, clipSegment, filledPath, mHost);
	        op.setMotionEvent(motionEvent);
	        runTouchOperation(op);
	    }    	
    }
    
    @Override
    public final void init() {
    	// Needs more than three saved points. Widths are pressure × stroke width, and points 1 to
    	// size() - 2 are fed to the path and the smoother, with point 1 seeding it.
    	if ((mShape.getPoints() != null) && (mShape.getPoints().size() > 3)) {
	        List points = mShape.getPoints();
	        
	        StrokePoint node = new StrokePoint(((TouchPoint)points.get(0)).x, ((TouchPoint)points.get(0)).y);
	    	node.width = ((TouchPoint)points.get(0)).pressure * mPaint.getStrokeWidth();
	    	allPoints.add(node);        
	        mPath.moveTo(node.x, node.y);
	        StrokePoint last_node = node;
	        float last_x = node.x;
	        float last_y = node.y;
	        
	        for(int i = 1; i < points.size()-1; i++){
	            node = new StrokePoint(((TouchPoint)points.get(i)).x, ((TouchPoint)points.get(i)).y);
	            mPath.quadTo(last_x, last_y, (node.x+last_x)/2.0f, (node.y+last_y)/2.0f);
	        	last_x = node.x;
	        	last_y = node.y;
	        	double maxWidth = ((TouchPoint)points.get(i)).pressure*mPaint.getStrokeWidth();
	        	node.width = (float)maxWidth;
	        	if (i == 1) {
	        		curve.setControlPoints(last_node, node);
	        	} else {
	        		curve.addPoint(node);
	        	}
	        	allPoints.add(node); 
	        	
	            double d = distance(last_node, node);
	            
	            double numPoints = (int)(d/sampleSpacing) + 1;
	            double increment = 1.0f/numPoints;
	            double add = 0.0;
	            
	            while (add<1) {
	            	sampledPoints.add(curve.pointAt(add));
	                add += increment;
	            }
	            last_node = node;
	        }
	        mPath.lineTo(last_node.x, last_node.y);
	        curve.advance();
	        
	        // As in loadPoints, d is 0 here, so only t = 0 is sampled after advance().
	        double d = distance(last_node, node);
	        
	        double numPoints = (int)(d/sampleSpacing) + 1;
	        double increment = 1.0f/numPoints;
	        double add = 0.0;
	        
	        while (add<1) {
	        	sampledPoints.add(curve.pointAt(add));
	            add += increment;
	        }
	    }
    }

}
