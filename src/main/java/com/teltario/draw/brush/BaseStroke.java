/*
 * Maps each touch event onto the stroke lifecycle. DOWN starts the stroke, MOVE extends it and UP
 * finishes it through the subclass hooks, and UP also writes the collected points and bounds back
 * to the Brush. Each handled event is then wrapped in a TouchOperation, or a preview variant while
 * handwriting is active, and passed to addRecord. The Paint is configured once from the Brush in
 * the constructor.
 */
package com.teltario.draw.brush;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.brush.stroke.erase.PreviewTouchOperation;
import com.teltario.draw.brush.stroke.erase.TouchOperation;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.brush.Brush;

import java.util.List;

/**
 * Base of the stroke renderers: turns touch events into stroke points and queues a touch
 * operation per event. The host may be null (a preview drawn with setPoints and draw).
 */
public abstract class BaseStroke extends BaseBrush {
    protected Paint mPaint = new Paint();
    protected Rect mBounds;
    protected DoodleViewHost mHost;
    /**
     * Both are the Brush this renderer draws.
     */
    protected Brush mShape;
    protected Brush brushShape;

    /**
     * configurePaint runs last because it reads brushShape, which must already be assigned; a
     * subclass override runs before the subclass's own field initialisers.
     */
    public BaseStroke(Context context, DoodleViewHost host, Shape shape) {
        super(context, host, shape);
        mHost = host;
        mShape = (Brush)shape;
        brushShape = mShape;
        configurePaint();
    }

    /**
     * Colour and width come from the Brush; alpha is left to the pens that use it.
     */
    protected void configurePaint() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(brushShape.getColor());
        mPaint.setStrokeWidth(brushShape.getStrokeWidth());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Each sample carries the event's position, pressure, masked action and event time, so the
     * hooks see the action as well as the coordinates.
     */
    protected PointSample toPointSample(MotionEvent event) {
        return new PointSample(event.getX(), event.getY(), event.getPressure(),
                event.getActionMasked(), event.getEventTime());
    }

    public abstract void startStroke(PointSample p);

    public abstract void extendStroke(PointSample p);

    public abstract void finishStroke(PointSample p);

    public abstract void loadPoints(float[] xy);

    public abstract List getPoints();

    protected abstract RectF getBounds();

    public boolean supportsPressure() {
        return false;
    }

    /**
     * x,y pairs, as loadPoints takes them.
     */
    public void setPoints(float[] xy) {
        loadPoints(xy);
    }

    /**
     * Pressure pens draw through the host's overlay layer.
     */
    public boolean needsOverlay() {
        return supportsPressure();
    }

    @Override
    public RectF getDirtyRect() {
        // Returns a fresh copy, so callers can change it without touching mBounds; gives null
        // while mBounds is unset.
        return mBounds == null ? null : new RectF(mBounds);
    }

    /**
     * While handwriting is active the stroke is only previewed, never committed.
     */
    protected void handleMotionEvent(MotionEvent motionEvent) {
        // Dereferences mHost, so a stroke built with a null host for preview drawing must not
        // receive touch events.
        TouchOperation op = mHost.isHandwritingActive()
                ? new PreviewTouchOperation(mHost.getBaseCanvas(), mHost.getInputHandler(), mHost.getVisualManager(), mShape)
                : new TouchOperation(mHost.getBaseCanvas(), mHost.getInputHandler(), mHost.getVisualManager(), mShape);
        op.setMotionEvent(motionEvent);
        runTouchOperation(op);
    }

    protected void recordEvent(MotionEvent event) {
        handleMotionEvent(event);
    }

    protected final void runTouchOperation(TouchOperation op) {
        addRecord(op);
    }

    /**
     * DOWN, MOVE and UP are consumed, so the rest of the gesture arrives; UP stores the points
     * and bounds on the Brush.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hooks and the recorded operation both work on this copy; only the default branch
        // recycles it here, while the other branches hand it on to recordEvent.
        MotionEvent copy = MotionEvent.obtain(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(toPointSample(copy));
                break;
            case MotionEvent.ACTION_MOVE:
                extendStroke(toPointSample(copy));
                break;
            case MotionEvent.ACTION_UP:
                finishStroke(toPointSample(copy));
                // Read only after finishStroke has taken the UP sample.
                mShape.setPoints(getPoints());
                mShape.setBounds(getBounds());
                break;
            default:
                // Any other action, such as CANCEL, goes to the superclass handler and is not
                // recorded.
                boolean handled = super.onTouchEvent(copy);
                copy.recycle();
                return handled;
        }
        // Every DOWN, MOVE and UP reaches this point, so each of them is queued as an operation.
        recordEvent(copy);
        return true;
    }
}
