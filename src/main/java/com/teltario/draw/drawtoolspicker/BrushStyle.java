/*
 * Holds a brush's color, a color type index and two offsets; colorType holds a preset index or 100
 * for the custom color, and the offsets keep the position last picked in the custom color picker.
 */
package com.teltario.draw.drawtoolspicker;

final class BrushStyle
{
    final BrushPicker picker;

    public int          color;
    public int          colorType;
    public int          offsetX;
    public int          offsetY;

    public BrushStyle(BrushPicker picker) {
        this.picker = picker;
        color = -1638382;
        colorType = 4;
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * The given color and type replace the defaults, and both offsets start at 0.
     */
    public BrushStyle(BrushPicker picker, int color, int colorType)
    {
        this.picker = picker;
        this.color = -1638382;
        this.colorType = 4;
        offsetX = 0;
        offsetY = 0;
        this.color = color;
        this.colorType = colorType;
        offsetX = 0;
        offsetY = 0;
    }
}
