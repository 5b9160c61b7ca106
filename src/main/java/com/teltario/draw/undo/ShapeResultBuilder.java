/*
 * build walks each segment of a recognition result and keeps only segments whose candidate is a
 * recognised shape. A line primitive becomes a brush with two points, and an ellipse primitive
 * becomes a brush with 33 points. toBrush copies colour, width and alpha from the style and
 * computes the bounds from the points. A null result gives an empty list.
 */
package com.teltario.draw.undo;

import android.graphics.RectF;

import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.shape.brush.TouchPoint;
import com.teltario.draw.shape.style.Style;
import com.zensatro.myscript.internal.shape.ShapeInfo;
import com.zensatro.myscript.internal.shape.ShapeOperations;
import com.zensatro.myscript.internal.shape.ShapeQuery;
import com.zensatro.myscript.shape.EllipseGeometry;
import com.zensatro.myscript.shape.EllipseReader;
import com.zensatro.myscript.shape.LineReader;
import com.zensatro.myscript.shape.LineSegment;
import com.zensatro.myscript.shape.ShapeBase;
import com.zensatro.myscript.shape.ShapeComponent;
import com.zensatro.myscript.shape.ShapeSegmenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the recognised segments of a session into strokes in the given style: one brush per line
 * or ellipse primitive of each segment's recognised candidate. The recognizer that made the result
 * is not needed to read it.
 */
public final class ShapeResultBuilder {

    /**
     * Points along an ellipse arc.
     */
    private static final int ARC_STEPS = 32;

    private final ShapeSegmenter result;
    private final Style style;

    public ShapeResultBuilder(ShapeRecognizer recognizer, ShapeSegmenter result, Style style) {
        this.result = result;
        this.style = style;
    }

    public final List build() {
        List shapes = new ArrayList();
        if (result == null) {
            return shapes;
        }
        // Counted once; the loop then reads segments 0 to count - 1 by index.
        int segments = ShapeOperations.countShapes(result);
        for (int i = 0; i < segments; i++) {
            ShapeBase candidate = ShapeInfo.getSubShapeCollection(ShapeOperations.getShapeAt(result, i));
            // Only a recognised candidate has primitives; rejected ink gives no shape.
            if (!(candidate instanceof com.zensatro.myscript.shape.ShapeInfo)) {
                continue;
            }
            int primitives = ShapeQuery.getCount(candidate);
            for (int j = 0; j < primitives; j++) {
                ShapeComponent primitive = ShapeQuery.getSubShape(candidate, j);
                if (primitive instanceof LineReader) {
                    // A line becomes four floats, P1 then P2, so its brush has exactly two points.
                    LineSegment line = ((LineReader)primitive).readDecoratedLine().getSegment();
                    shapes.add(toBrush(new float[] {line.getP1().getX(), line.getP1().getY(),
                            line.getP2().getX(), line.getP2().getY()}));
                } else if (primitive instanceof EllipseReader) {
                    shapes.add(toBrush(arc(((EllipseReader)primitive).readDecoratedEllipse().getEllipse())));
                }
            }
        }
        return shapes;
    }

    private static float[] arc(EllipseGeometry e) {
        // ARC_STEPS + 1 samples, so both ends of the sweep are included: 33 points, 66 floats.
        float[] xy = new float[(ARC_STEPS + 1) * 2];
        double cos = Math.cos(e.getOrientation());
        double sin = Math.sin(e.getOrientation());
        for (int k = 0; k <= ARC_STEPS; k++) {
            // The angle steps evenly from start to start plus sweep, in radians; k = 16 of 32 is
            // the middle of the sweep.
            double a = e.getStartAngle() + e.getSweepAngle() * k / ARC_STEPS;
            // Width and height act as the radii along the ellipse's own axes before rotation; with
            // width 10 and angle 0 the point lies 10 along x.
            double x = e.getWidth() * Math.cos(a);
            double y = e.getHeight() * Math.sin(a);
            // Rotates the offset by the orientation, then adds the centre; with orientation π/2
            // the offset (10, 0) becomes (0, 10).
            xy[2 * k] = (float)(e.getCenter().getX() + x * cos - y * sin);
            xy[2 * k + 1] = (float)(e.getCenter().getY() + x * sin + y * cos);
        }
        return xy;
    }

    private Brush toBrush(float[] xy) {
        Brush brush = new Brush(1);
        brush.setColor(style.getColor());
        brush.setStrokeWidth(style.getStrokeWidth());
        brush.setAlpha(style.getAlpha());
        List points = new ArrayList();
        // Starting the bounds at the first point, rather than at an empty rect, keeps (0, 0) out
        // of the union; both callers pass at least four floats.
        RectF bounds = new RectF(xy[0], xy[1], xy[0], xy[1]);
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new TouchPoint(xy[i], xy[i + 1]));
            bounds.union(xy[i], xy[i + 1]);
        }
        brush.setPoints(points);
        brush.setBounds(bounds);
        return brush;
    }
}
