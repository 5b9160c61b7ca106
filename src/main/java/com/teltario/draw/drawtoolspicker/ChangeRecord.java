/*
 * Pairs a new DrawAttributes set with the owning picker.
 */
package com.teltario.draw.drawtoolspicker;

import com.teltario.draw.idrawtoolschanged.DrawAttributes;

final class ChangeRecord
{
    final BrushPicker picker;

    public DrawAttributes attributes;

    private ChangeRecord(BrushPicker brushpicker)
    {
        this.picker = brushpicker;
        attributes = new DrawAttributes();
    }

    /**
     * The byte argument is ignored; this overload only makes the private constructor reachable.
     */
    ChangeRecord(BrushPicker brushpicker, byte dummy)
    {
        this(brushpicker);
    }
}
