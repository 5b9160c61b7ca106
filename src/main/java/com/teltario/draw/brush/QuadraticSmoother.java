/*
 * Holds one quadratic Bézier piece and moves it along a stream of points, so each piece runs
 * between midpoints of consecutive inputs with the input itself as control. Call setControlPoints
 * first, then addPoint for each later point, and advance once at the end. pointAt samples the
 * current piece into a new point, while the four state points are reused in place.
 */
package com.teltario.draw.brush;

public final class QuadraticSmoother {

    private StrokePoint startPoint = new StrokePoint();
    private StrokePoint controlPoint = new StrokePoint();
    private StrokePoint endPoint = new StrokePoint();
    private StrokePoint lastPoint = new StrokePoint();

    private static double quadraticBezier(double p0, double p1, double p2, double t) {
        // Expanded form of (1-t)²p0 + 2t(1-t)p1 + t²p2; with p0 0, p1 10, p2 20 and t 0.5 it gives
        // 10.
        return (p2 - 2.0 * p1 + p0) * t * t + (p1 - p0) * 2.0 * t + p0;
    }

    private static float midpoint(float a, float b) {
        return (float)((a + b) / 2.0);
    }

    public final StrokePoint pointAt(double param) {
        float x = (float)quadraticBezier(startPoint.x, controlPoint.x, endPoint.x, param);
        float y = (float)quadraticBezier(startPoint.y, controlPoint.y, endPoint.y, param);
        double startWidth = startPoint.width;
        // Width is interpolated linearly from start to end and ignores the control point.
        float w = (float)(startWidth + (endPoint.width - startWidth) * param);
        StrokePoint pt = new StrokePoint();
        pt.set(x, y, w);
        return pt;
    }

    public final void setControlPoints(StrokePoint p0, StrokePoint p1) {
        float sx = p0.x;
        float sy = p0.y;
        float sw = p0.width;
        float ex = p1.x;
        float ey = p1.y;
        float ew = p1.width;

        startPoint.set(sx, sy, sw);
        float mx = midpoint(sx, ex);
        float my = midpoint(sy, ey);
        float mw = midpoint(sw, ew);
        // Seeding from p0 (0,0) and p1 (8,0) gives end (4,0) and control (2,0), and keeps (8,0)
        // for the next addPoint.
        endPoint.set(mx, my, mw);

        float cx = midpoint(sx, mx);
        float cy = midpoint(sy, my);
        controlPoint.set(cx, cy, midpoint(sw, mw));
        lastPoint.set(ex, ey, ew);
    }

    public final void addPoint(StrokePoint p) {
        float px = p.x;
        float py = p.y;
        float pw = p.width;

        startPoint.copyFrom(endPoint);
        controlPoint.copyFrom(lastPoint);
        float mx = midpoint(lastPoint.x, px);
        float my = midpoint(lastPoint.y, py);
        float mw = midpoint(lastPoint.width, pw);
        endPoint.set(mx, my, mw);
        lastPoint.set(px, py, pw);
    }

    public final void advance() {
        startPoint.copyFrom(endPoint);
        float cx = midpoint(lastPoint.x, startPoint.x);
        float cy = midpoint(lastPoint.y, startPoint.y);
        float cw = midpoint(lastPoint.width, startPoint.width);
        // The control sits halfway between start and end, so the closing piece is a straight run
        // to the last input.
        controlPoint.set(cx, cy, cw);
        endPoint.copyFrom(lastPoint);
    }
}
