/*
 * Paints a stroke by stamping a tinted brush bitmap along smoothed points sized by pressure or
 * speed. The constructor turns the brush image into a mask in the paint's color. extendStroke and
 * finishStroke derive a width per point, feed the points to the smoother held in curve and sample
 * it, giving each sample an opacity from its width. drawSegmentTo then stamps square copies of the
 * mask between consecutive samples, interpolating position, size and opacity.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.draw.shape.Shape;
import com.teltario.instantpage.R;

public final class TextureBrush extends PressureStroke {

    protected Bitmap maskBitmap;
    protected Rect srcRect = new Rect();
    protected RectF dstRect = new RectF();
    /**
     * This initializer runs after the superclass constructor, so mContext is already set when the
     * resource is loaded.
     */
    protected Bitmap brushBitmap = BitmapFactory.decodeResource(
    		InstantPageLayouts.loadResources(mContext), R.drawable.brush);

    public TextureBrush(Context context, DoodleViewHost host, Shape item) {
        super(context, host, item);
        Bitmap brush = brushBitmap;
        Canvas maskCanvas = new Canvas();
        maskBitmap = Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888);
        // The mask is filled with the paint's color at full opacity; alpha is applied later, per
        // stamp.
        maskBitmap.eraseColor(Color.rgb(
            Color.red(mPaint.getColor()),
            Color.green(mPaint.getColor()),
            Color.blue(mPaint.getColor())));
        maskCanvas.setBitmap(maskBitmap);
        Paint maskPaint = new Paint();
        // DST_IN keeps the fill color but takes each pixel's opacity from the brush image, which
        // gives a stamp shaped like the brush in the stroke's color.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskCanvas.drawBitmap(brush, 0.0F, 0.0F, maskPaint);
        srcRect.set(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
    }

    // copy point, add alpha based on size
    private StrokePoint copyWithAlpha(StrokePoint pt) {
        StrokePoint copy = new StrokePoint();
        copy.x = pt.x;
        copy.y = pt.y;
        copy.width = pt.width;
        // Opacity grows with width relative to baseWidth and is clamped to 10..255. With baseWidth
        // 20, width 20 gives 127, width 40 gives 255 and width 1 gives 10.
        int alpha = (int)(pt.width * 255.0F / baseWidth / 2.0);
        if (alpha < 10) alpha = 10;
        if (alpha > 255) alpha = 255;
        copy.alpha = alpha;
        return copy;
    }

    @Override
    protected final void drawInterpolatedCircles(Canvas canvas, double x0, double y0, double w0,
            double x1, double y1, double w1, Paint paint) {
        double dist = Math.hypot(x0 - x1, y0 - y1);
        // Stamp spacing grows with stroke width: 1px under 6, 3px above 60, otherwise 2px. A 10px
        // gap at width 20 gives 6 stamps, and the last one sits five sixths of the way, leaving
        // the endpoint to the next segment.
        int count = (int)(dist / ((paint.getStrokeWidth() < 6.0F ? 1 : (paint.getStrokeWidth() > 60.0F ? 3 : 2) ) )) + 1;
        double dx = (x1 - x0) / count;
        double dy = (y1 - y0) / count;
        double dw = (w1 - w0) / count;
        for (int i = 0; i < count; i++) {
            // Stamps never shrink below 1.5px across, and later steps carry on from the raised
            // width.
            if (w0 < 1.5) w0 = 1.5;
            dstRect.set((float)(x0 - w0 / 2.0), (float)(y0 - w0 / 2.0),
                (float)(x0 + w0 / 2.0), (float)(y0 + w0 / 2.0));
            canvas.drawBitmap(maskBitmap, srcRect, dstRect, paint);
            x0 += dx;
            y0 += dy;
            w0 += dw;
        }
    }

    @Override
    protected final void drawSegmentTo(Canvas canvas, StrokePoint dest, Paint paint) {
        // A segment to the same point draws nothing.
        if (lastDrawnPoint.x != dest.x || lastDrawnPoint.y != dest.y) {
            double x0 = lastDrawnPoint.x;
            double y0 = lastDrawnPoint.y;
            double w0 = lastDrawnPoint.width;
            int a0 = lastDrawnPoint.alpha;
            double x1 = dest.x;
            double y1 = dest.y;
            double w1 = dest.width;
            int a1 = dest.alpha;
            double dist = Math.hypot(x0 - x1, y0 - y1);
            int count = (int)(dist / ((paint.getStrokeWidth() < 6.0F ? 1 : (paint.getStrokeWidth() > 60.0F ? 3 : 2) ) )) + 1;
            double dx = (x1 - x0) / count;
            double dy = (y1 - y0) / count;
            double dw = (w1 - w0) / count;
            // Opacity is interpolated along with position and size.
            double da = (double)(a1 - a0) / count;
            double a = a0;
            for (int i = 0; i < count; i++) {
                if (w0 < 1.5) w0 = 1.5;
                dstRect.set((float)(x0 - w0 / 2.0), (float)(y0 - w0 / 2.0),
                    (float)(x0 + w0 / 2.0), (float)(y0 + w0 / 2.0));
                // Each stamp halves the opacity, so values of 10..255 become 5..127. This changes
                // the paint the caller passed in.
                paint.setAlpha((int)(a / 2.0));
                canvas.drawBitmap(maskBitmap, srcRect, dstRect, paint);
                x0 += dx;
                y0 += dy;
                w0 += dw;
                a += da;
            }
        }
    }

    @Override
    public final void extendStroke(PointSample sample) {
        StrokePoint newPoint = new StrokePoint(sample.x, sample.y, sample.timestamp);
        double dist = Math.hypot(newPoint.x - lastPoint.x, newPoint.y - lastPoint.y);
        double spd = dist * speedScale;
        double w;
        if (allPoints.size() < 2) {
            // ACTION_MOVE takes width from pressure times baseWidth; otherwise width comes from speed
            // via computeWidth.
            if (sample.action == MotionEvent.ACTION_MOVE) {
                w = sample.pressure * baseWidth;
            } else {
                w = computeWidth(spd, lastVelocity, dist, lastWidth);
            }
            newPoint.width = (float)w;
            curve.setControlPoints(lastPoint, newPoint);
        } else {
            if (sample.action == MotionEvent.ACTION_MOVE) {
                w = sample.pressure * baseWidth;
            } else {
                w = computeWidth(spd, lastVelocity, dist, lastWidth);
            }
            // Speed is stored only once the smoother is past its seed.
            lastVelocity = spd;
            newPoint.width = (float)w;
            curve.addPoint(newPoint);
        }
        // The width chosen here feeds computeWidth on the next sample that is not a move.
        lastWidth = w;
        allPoints.add(newPoint);
        segmentPoints.clear();
        double step = 1.0 / ((int)dist / sampleSpacing + 1);
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = copyWithAlpha(curve.pointAt(t));
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        // t = 1 goes only into segmentPoints. The next piece starts at this end, so its t = 0
        // sample adds that point to sampledPoints exactly once.
        segmentPoints.add(copyWithAlpha(curve.pointAt(1.0)));
        updateDirtyRect((StrokePoint)segmentPoints.get(0),
            (StrokePoint)segmentPoints.get(segmentPoints.size() - 1));
        mPath.quadTo(lastPoint.x, lastPoint.y, (sample.x + lastPoint.x) / 2.0F, (sample.y + lastPoint.y) / 2.0F);
        lastPoint = newPoint;
    }

    @Override
    public final void finishStroke(PointSample sample) {
        StrokePoint endPoint = new StrokePoint(sample.x, sample.y, sample.timestamp);
        segmentPoints.clear();
        double dist = Math.hypot(endPoint.x - lastPoint.x, endPoint.y - lastPoint.y);
        if (sample.action == MotionEvent.ACTION_MOVE) {
            endPoint.width = (float)(sample.pressure * baseWidth);
        } else {
            // A lift that is not a move tapers the stroke toward width 0. Samples near the end
            // then draw as 1.5px stamps at low opacity.
            endPoint.width = 0.0F;
        }
        // With no prior move (a tap), the curve is seeded here so that addPoint has a valid start.
        if (allPoints.size() < 2) {
            curve.setControlPoints(lastPoint, endPoint);
        }
        allPoints.add(endPoint);
        curve.addPoint(endPoint);
        double step = 1.0 / ((int)dist / sampleSpacing + 1);
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = copyWithAlpha(curve.pointAt(t));
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        // advance adds a closing straight piece from the last midpoint to the lift point, sampled
        // at the previous piece's step.
        curve.advance();
        for (double t = 0.0; t < 1.0; t += step) {
            StrokePoint pt = copyWithAlpha(curve.pointAt(t));
            sampledPoints.add(pt);
            segmentPoints.add(pt);
        }
        updateDirtyRect((StrokePoint)segmentPoints.get(0),
            (StrokePoint)segmentPoints.get(segmentPoints.size() - 1));
        mPath.quadTo(lastPoint.x, lastPoint.y, (sample.x + lastPoint.x) / 2.0F, (sample.y + lastPoint.y) / 2.0F);
        mPath.lineTo(sample.x, sample.y);
    }
}
