/*
 * Mutable holder for one sampled point. set refills position and width so a point can be reused,
 * copyFrom duplicates every field, and a new point starts with alpha 255 and pressure 1.
 */
package com.teltario.draw.brush;

/**
 * One point of a pressure stroke: position, drawn width, stamp alpha and the pen pressure.
 */
public final class StrokePoint {
    public float x;
    public float y;
    public float width;
    public int alpha = 255;
    public float pressure = 1f;
    public long timestamp;

    public StrokePoint() {
    }

    public StrokePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public StrokePoint(float x, float y, long timestamp) {
        this(x, y);
        this.timestamp = timestamp;
    }

    /**
     * Leaves alpha, pressure and timestamp as they were.
     */
    public final void set(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    /**
     * Copies all six fields, so one point can take over another's full state.
     */
    public final void copyFrom(StrokePoint p) {
        x = p.x;
        y = p.y;
        width = p.width;
        alpha = p.alpha;
        pressure = p.pressure;
        timestamp = p.timestamp;
    }
}
