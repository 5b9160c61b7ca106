/*
 * Draws a marker stroke as a chain of slanted quads, smoothed through a QuadraticSmoother.
 * extendStroke and finishStroke feed raw points to the smoother, sample each curve piece into
 * sampledPoints and segmentPoints, and also build a path smoothed through midpoints. drawPointList
 * paints the lists it is given and adds a start or end cap once, driven by flags the stroke
 * methods set. draw repaints the whole stroke from sampledPoints with both caps.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;

import java.util.List;

public final class MarkerBrush extends PressureStroke {

    /**
     * Set by the first move and by finishStroke, and cleared once drawPointList has drawn the
     * matching cap.
     */
    private boolean needsEndCap = false;
    private boolean needsStartCap = false;

    public MarkerBrush(Context context, DoodleViewHost host, Shape item) {
        super(context, host, item);
        // The shape's alpha goes onto the paint that draw and drawPointList copy.
        mPaint.setAlpha(brushShape.getAlpha());
    }

    // draws a short, denser segment 3px back from the anchor along the stroke direction
    private void drawCap(StrokePoint anchor, StrokePoint neighbor, Canvas canvas, Paint paint) {
        StrokePoint capCenter;
        // Equal x would divide by zero in the slope, so that case moves the cap along y instead.
        if (anchor.x != neighbor.x) {
            double slope = (anchor.y - neighbor.y) / (anchor.x - neighbor.x);
            // The cap moves 3px away from the neighbor, behind the stroke's end.
            double back = anchor.x < neighbor.x ? 3.0 : -3.0;
            // Dividing by sqrt(slope² + 1) turns the 3px into a step along the line. Slope 0 moves
            // x by 3 and y by 0; slope 1 moves each by about 2.12.
            double capX = anchor.x - back / Math.sqrt(slope * slope + 1.0);
            double capY = anchor.y - back * slope / Math.sqrt(slope * slope + 1.0);
            capCenter = new StrokePoint((float)capX, (float)capY);
        } else {
            capCenter = new StrokePoint(anchor.x, (float)(anchor.y - (anchor.y < neighbor.y ? 3.0 : -3.0)));
        }
        Paint capPaint = new Paint(paint);
        // The cap is drawn at triple opacity, limited to 255: alpha 60 becomes 180, and alpha 100
        // becomes 255.
        int alpha = capPaint.getAlpha() * 3;
        capPaint.setAlpha(alpha > 255 ? 255 : alpha);
        drawInterpolatedCircles(canvas, capCenter.x, capCenter.y, capCenter.width,
            anchor.x, anchor.y, anchor.width, capPaint);
    }

    // fills a quad slanted at 85 degrees between the two points
    @Override
    protected final void drawInterpolatedCircles(Canvas canvas, double x0, double y0, double w0,
            double x1, double y1, double w1, Paint paint) {
        // The w0 and w1 widths are ignored; every quad uses mPaint's stroke width.
        float strokeW = mPaint.getStrokeWidth();
        Path path = new Path();
        double angle = 85.0;
        double tangent = Math.tan(Math.toRadians(angle));
        // scale is half the stroke width times cos 85°, so the offset (scale, tangent·scale) is
        // exactly half the width long. Width 20 gives about 0.87 across and 9.96 down.
        double scale = Math.sqrt(strokeW * strokeW / (4.0 * (tangent * tangent + 1.0)));
        // Each endpoint is shifted both ways along that steep offset, and the four corners join
        // into a parallelogram from (x0, y0) to (x1, y1).
        path.moveTo((float)(x0 - scale), (float)(y0 - tangent * scale));
        path.lineTo((float)(x1 - scale), (float)(y1 - tangent * scale));
        path.lineTo((float)(x1 + scale), (float)(y1 + tangent * scale));
        path.lineTo((float)(x0 + scale), (float)(y0 + tangent * scale));
        path.lineTo((float)(x0 - scale), (float)(y0 - tangent * scale));
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPointList(Canvas canvas, List allPoints, List sampledPoints) {
        if (canvas == null) return;
        // A cap needs the first two samples for its direction, so fewer than two draws nothing.
        if (sampledPoints == null || sampledPoints.size() < 2) return;
        if (allPoints == null || allPoints.size() <= 0) return;
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.FILL);
        if (needsStartCap) {
            drawCap((StrokePoint)sampledPoints.get(0), (StrokePoint)sampledPoints.get(1), canvas, paint);
            needsStartCap = false;
        }
        // The body follows the raw points in allPoints, while the caps use the smoothed samples.
        lastDrawnPoint = (StrokePoint)allPoints.get(0);
        for (int i = 1; i < allPoints.size(); i++) {
            StrokePoint pt = (StrokePoint)allPoints.get(i);
            drawSegmentTo(canvas, pt, paint);
            lastDrawnPoint = pt;
        }
        if (needsEndCap) {
            drawCap((StrokePoint)sampledPoints.get(sampledPoints.size() - 1),
                (StrokePoint)sampledPoints.get(sampledPoints.size() - 2), canvas, paint);
            needsEndCap = false;
        }
    }

    @Override
    public final void startStroke(PointSample sample) {
        baseWidth = mPaint.getStrokeWidth();
        mPath = new Path();
        allPoints.clear();
        sampledPoints.clear();
        StrokePoint start = new StrokePoint(sample.x, sample.y);
        allPoints.add(start);
        lastPoint = start;
        mPath.moveTo(sample.x, sample.y);
        segmentPoints.clear();
    }

    @Override
    public final void extendStroke(PointSample sample) {
        StrokePoint newPoint = new StrokePoint(sample.x, sample.y);
        double dist = Math.hypot(newPoint.x - lastPoint.x, newPoint.y - lastPoint.y);
        // Only the start point is stored so far, so this first move seeds the smoother and asks
        // for a start cap.
        if (allPoints.size() < 2) {
            curve.setControlPoints(lastPoint, newPoint);
            needsStartCap = true;
        } else {
            curve.addPoint(newPoint);
        }
        allPoints.add(newPoint);
        segmentPoints.clear();
        // step splits the piece by distance. With dist 15 and a spacing of 5, step is 0.25, giving
        // t at 0, 0.25, 0.5 and 0.75; t = 1 is added after the loop.
        double step = 1.0 / ((int)dist / sampleSpacing + 1);
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = curve.pointAt(t);
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        sampledPoints.add(curve.pointAt(1.0));
        segmentPoints.add(curve.pointAt(1.0));
        updateDirtyRect((StrokePoint)segmentPoints.get(0),
            (StrokePoint)segmentPoints.get(segmentPoints.size() - 1));
        // The path uses the previous point as control and ends halfway to the new one, which keeps
        // it smooth through the raw points.
        mPath.quadTo(lastPoint.x, lastPoint.y, (sample.x + lastPoint.x) / 2.0F, (sample.y + lastPoint.y) / 2.0F);
        lastPoint = newPoint;
    }

    @Override
    public final void finishStroke(PointSample sample) {
        StrokePoint endPoint = new StrokePoint(sample.x, sample.y);
        // With only the start point stored, seeding first gives the addPoint call below a start
        // and a control to replace.
        if (allPoints.size() < 2) {
            curve.setControlPoints(lastPoint, endPoint);
        }
        segmentPoints.clear();
        double dist = Math.hypot(endPoint.x - lastPoint.x, endPoint.y - lastPoint.y);
        allPoints.add(endPoint);
        curve.addPoint(endPoint);
        double step = 1.0 / ((int)dist / sampleSpacing + 1);
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = curve.pointAt(t);
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        // advance makes a final straight piece from the last midpoint to the lift point, sampled
        // with the same step as the piece before it.
        curve.advance();
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = curve.pointAt(t);
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        updateDirtyRect((StrokePoint)segmentPoints.get(0),
            (StrokePoint)segmentPoints.get(segmentPoints.size() - 1));
        mPath.quadTo(lastPoint.x, lastPoint.y, (sample.x + lastPoint.x) / 2.0F, (sample.y + lastPoint.y) / 2.0F);
        // The path ends exactly at the lift point, not at a midpoint.
        mPath.lineTo(sample.x, sample.y);
        needsEndCap = true;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (canvas == null) return;
        if (sampledPoints == null || sampledPoints.size() <= 0) return;
        Paint paint = new Paint(mPaint);
        paint.setStyle(Paint.Style.FILL);
        if (sampledPoints.size() < 2) {
            StrokePoint pt = (StrokePoint)sampledPoints.get(0);
            canvas.drawCircle(pt.x, pt.y, pt.width, paint);
        } else {
            // A full repaint draws both caps every time, whatever the flags say.
            drawCap((StrokePoint)sampledPoints.get(0), (StrokePoint)sampledPoints.get(1), canvas, paint);
            lastDrawnPoint = (StrokePoint)sampledPoints.get(0);
            for (int i = 1; i < sampledPoints.size(); i++) {
                StrokePoint pt = (StrokePoint)sampledPoints.get(i);
                drawSegmentTo(canvas, pt, paint);
                lastDrawnPoint = pt;
            }
            drawCap((StrokePoint)sampledPoints.get(sampledPoints.size() - 1),
                (StrokePoint)sampledPoints.get(sampledPoints.size() - 2), canvas, paint);
        }
    }
}
