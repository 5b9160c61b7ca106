/*
 * Bridges BrushListener callbacks to the picker. Preview drawing goes to BrushPicker's static
 * drawPaintPreview, a chosen library brush goes to onBrushSelected, and a removal makes the
 * popup's add-brush button visible again.
 */
package com.teltario.draw.drawtoolspicker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;

import com.teltario.instantpage.R;

final class ToolCallbackAdapter
    implements BrushListener
{
    final BrushPicker picker;

    ToolCallbackAdapter(BrushPicker brushpicker)
    {
        picker = brushpicker;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, int i)
    {
        // The picker is passed explicitly because drawPaintPreview is static.
        BrushPicker.drawPaintPreview(picker, canvas, paint, i);
    }

    @Override
    public final void onBrushSelected(BrushSettings brushsettings)
    {
        picker.onBrushSelected(brushsettings);
    }

    @Override
    public final void onBrushRemoved()
    {
        ImageButton imagebutton = (ImageButton)picker.popupWindow.getContentView().findViewById(R.id.add_brush);
        // The add button is shown again after a removal; a GONE button is left as it is.
        if(imagebutton.getVisibility() == View.INVISIBLE)
            imagebutton.setVisibility(View.VISIBLE);
    }
}
