package com.teltario.draw.brush;

/**
 * One raw touch sample. The brushes use pressure only when action is ACTION_MOVE.
 */
public final class PointSample {
    public float x;
    public float y;
    public float pressure;
    public int action;
    public long timestamp;

    public PointSample(float x, float y, float pressure, int action, long timestamp) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.action = action;
        this.timestamp = timestamp;
    }
}
