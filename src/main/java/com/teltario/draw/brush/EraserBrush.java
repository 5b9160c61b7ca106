/*
 * Erases by stroking the inherited path with a clearing paint. Each down, move and up touch is
 * recorded as a commit operation queued on the host. On lift, the collected points and the dirty
 * bounds are written back into the shape. A separate check tests whether the path's bounding box
 * overlaps any interactive shape the host holds.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.brush.stroke.erase.CommitTouchOperation;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EraserBrush extends PathStroke {

    public EraserBrush(Context context, DoodleViewHost host, Shape item) {
        super(context, host, item);
    }

    @Override
    protected final void configurePaint() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(brushShape.getColor());
        mPaint.setStrokeWidth(brushShape.getStrokeWidth());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR turns every pixel the stroke covers transparent, so the stroke color never shows
        // on screen.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint.setPathEffect(null);
        mPaint.setAlpha(255);
    }

    public final boolean intersectsExistingStroke() {
        // Walks a copy of the host's shape list, so the loop sees a fixed snapshot; with no shapes
        // it returns false.
        List shapes = new ArrayList(host.getInputHandler().getShapes());
        Iterator it = shapes.iterator();
        while (it.hasNext()) {
            Shape existing = (Shape)it.next();
            if (!existing.isInteractive()) continue;
            RectF existingBounds = Shape.getMappedBounds(existing);
            RectF eraserBounds = new RectF();
            mPath.computeBounds(eraserBounds, true);
            // Overlap is judged by bounding boxes only. A shape counts when its box touches the
            // eraser's box, even if no drawn pixel does, and the first hit returns true.
            boolean intersects = RectF.intersects(existingBounds, eraserBounds)
                || RectF.intersects(eraserBounds, existingBounds)
                || existingBounds.contains(eraserBounds)
                || eraserBounds.contains(existingBounds);
            if (intersects) return true;
        }
        return false;
    }

    @Override
    protected final void recordEvent(MotionEvent event) {
        CommitTouchOperation touch = new CommitTouchOperation(
            host.getBaseCanvas(), host.getInputHandler(), host.getVisualManager(), brushShape);
        touch.setMotionEvent(event);
        addRecord(touch);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The copy lives on inside the queued record after this call, because the framework may
        // reuse the original event once dispatch ends.
        MotionEvent copy = MotionEvent.obtain(event);
        boolean handled = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(toPointSample(copy));
                recordEvent(copy);
                break;
            case MotionEvent.ACTION_MOVE:
                extendStroke(toPointSample(copy));
                recordEvent(copy);
                break;
            case MotionEvent.ACTION_UP:
                finishStroke(toPointSample(copy));
                recordEvent(copy);
                // The shape is updated only on lift, with the full point list and the dirty rect.
                brushShape.setPoints(getPoints());
                brushShape.setBounds(getDirtyRect());
                break;
            default:
                // Other actions are not recorded, so their copy is recycled.
                handled = super.onTouchEvent(copy);
                copy.recycle();
                break;
        }
        return handled;
    }
}
