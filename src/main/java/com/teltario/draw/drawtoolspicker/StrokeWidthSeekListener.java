/*
 * Turns stroke-width seek bar moves into a width for the selected brush entry, scaled between that
 * entry's min and max. The width goes into the entry, the paint, the preview and the width label,
 * and a WIDTH change is reported with the items from before and after. Unlike the alpha listener,
 * it runs for every brush type.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged.AttType;
import com.teltario.instantpage.R;

final class StrokeWidthSeekListener
    implements SeekBar.OnSeekBarChangeListener
{
    final View panel;
    final BrushPicker picker;

    StrokeWidthSeekListener(BrushPicker brushpicker, View view)
    {
        picker = brushpicker;
        panel = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        picker.previousItem = picker.activeItem;
        float minWidth = ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).minStrokeWidth;
        float maxWidth = ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).maxStrokeWidth;
        float ratio = (float)(progress / 100.0);
        // Linear scale: with min 2, max 80 and progress 50, the width is 78 × 0.5 + 2 = 41.
        picker.mStrokeWidth = (maxWidth - minWidth) * ratio + minWidth;
        ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).strokeWidth = picker.mStrokeWidth;
        // The item is rebuilt after the entry is updated, so it carries the new width.
        picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
        if(picker.paint != null)
            picker.paint.setStrokeWidth(picker.mStrokeWidth);
        // The label shows the width truncated to an int, so 41.9 appears as 41.
        if(picker.penPreview != null)
            picker.renderPenPreview(picker.penPreview);
        ((TextView)panel.findViewById(R.id.stroke_width)).setText(String.format(InstantPageLayouts.loadResources(picker.mContext).getString(R.string.brush_edit_dialog_stroke), new Object[] {
            Integer.valueOf((int)picker.mStrokeWidth)
        }));
        picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
            AttType.WIDTH
        });
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
