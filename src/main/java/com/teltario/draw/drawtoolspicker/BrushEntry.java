/*
 * Holds one brush slot's settings: its type and id, its stroke width with the allowed minimum and
 * maximum, and a BrushStyle carrying its color.
 */
package com.teltario.draw.drawtoolspicker;

final class BrushEntry
{
    final BrushPicker picker;
    public float strokeWidth;
    public float maxStrokeWidth;
    public float minStrokeWidth;
    public BrushStyle style;
    public int type;
    public int id;

    /**
     * The entry ends with the given type, id, width and style and a width range of 2 to 80, which
     * StrokeWidthSeekListener uses to scale its progress.
     */
    public BrushEntry(BrushPicker brushPicker, int type, int id, float strokeWidth, BrushStyle style)
    {
        this.picker = brushPicker;
        this.strokeWidth = 2.0F;
        this.maxStrokeWidth = 30.0F;
        this.minStrokeWidth = 2.0F;
        this.style = new BrushStyle(picker);
        this.type = type;
        this.id = id;
        this.strokeWidth = strokeWidth;
        this.maxStrokeWidth = 80.0F;
        this.minStrokeWidth = 2.0F;
        this.style = style;
    }
}
