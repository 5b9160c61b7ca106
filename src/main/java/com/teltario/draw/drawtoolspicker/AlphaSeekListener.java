/*
 * Reacts to the alpha seek bar in the brush popup, but only while picker.brushType is 5. A move
 * updates the picker's alpha, the paint, the percentage label and the pen preview, then reports an
 * ALPHA change with the old and new item attributes.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged.AttType;
import com.teltario.instantpage.R;

final class AlphaSeekListener
    implements SeekBar.OnSeekBarChangeListener
{
    final View panel;
    final BrushPicker picker;

    AlphaSeekListener(BrushPicker brushpicker, View view)
    {
        this.picker = brushpicker;
        this.panel = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
    {
        // Other brush types ignore the bar entirely, so moving it leaves doodleAlpha and the paint
        // unchanged.
        if(picker.brushType == 5)
        {
            // The current item is kept as previous before createItem replaces it, so notifyChanged
            // gets both states.
            picker.previousItem = picker.activeItem;
            // Maps the percentage onto the 255 scale with integer division; for example, progress
            // 50 gives 12750 / 100 = 127.
            picker.doodleAlpha = 255 * progress / 100;
            PaintUtils.setPaintAlpha(picker.paint, picker.doodleAlpha);
            ((TextView)panel.findViewById(R.id.alpha_percentage)).setText(progress + "%");
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.penPreview != null)
                picker.renderPenPreview(picker.penPreview);
            picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                AttType.ALPHA
            });
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
        System.out.println(seekbar.getProgress());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
    }
}
