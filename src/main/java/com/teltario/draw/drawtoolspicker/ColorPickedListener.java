/*
 * Runs when the custom color picker reports a color. The color goes into the paint, the picker's
 * palette state and the selected brush entry, and the custom swatch L becomes the selected one. A
 * COLOR change is reported with the old and new items, then the color button, name label and alpha
 * bar background are redrawn. The picker's current position is copied into the entry's style
 * offsets, so the entry records where its color was picked.
 */
package com.teltario.draw.drawtoolspicker;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged.AttType;
import com.teltario.instantpage.R;

/**
 * Applies a colour chosen in the custom colour picker.
 */
final class ColorPickedListener
    implements ColorListener
{
    final ColorPickerViewCustom colorPicker;
    final View panel;
    final BrushPicker picker;

    ColorPickedListener(BrushPicker brushpicker, View view, ColorPickerViewCustom colorpickerviewcustom)
    {
        picker = brushpicker;
        panel = view;
        colorPicker = colorpickerviewcustom;
    }

    @Override
    public final void onColorChanged(int color)
    {
        PaintUtils.setPaintColor(picker.paint, color);
        picker.paletteColor = color;
        picker.penPalette = true;
        picker.applyCustomColorMode();
        if(picker.penPreview != null)
            picker.renderPenPreview(picker.penPreview);
        int colorViewIds[] = picker.resourceIds.colorViewIds;
        int count = colorViewIds.length;
        // Every swatch is reset to the unselected frame first, so only L ends up selected, even if
        // a preset was selected before.
        for(int index = 0; index < count; index++)
        {
            int viewId = colorViewIds[index];
            View view = panel.findViewById(viewId);
            if(view == null)
                continue;
            view.setSelected(false);
            ((ImageView)view).setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_color_frame_n));
            // Only L receives the selected frame, the picked color as its background and the
            // selected state.
            if(viewId == R.id.editor_func_color_L)
            {
                ((ImageView)view).setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_color_frame_p));
                ((ImageView)view).setBackgroundColor(color);
                view.setSelected(true);
            }
        }

        // The old item is kept before the entry changes, so notifyChanged receives both states.
        picker.previousItem = picker.activeItem;
        // 100 marks the custom color, the same index BrushPickerClickListener sets for swatch L.
        picker.colorIndex = 100;
        // The picker position is stored both on the picker and in the entry's offsetX and offsetY
        // below.
        picker.paletteX = colorPicker.getCurrentX();
        picker.paletteY = colorPicker.getCurrentY();
        ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.color = color;
        ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.colorType = picker.colorIndex;
        ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.offsetX = picker.paletteX;
        ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.offsetY = picker.paletteY;
        picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
        picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
            AttType.COLOR
        });
        ((ImageButton)panel.findViewById(R.id.select_color)).setBackgroundColor(color);
        ((TextView)picker.popupWindow.getContentView().findViewById(R.id.select_color_name)).setText(ColorNames.getColorName(color));
        Drawable drawable = ScrollbarDrawables.createScrollbarDrawable(picker.mContext, color);
        picker.alphaSeekBar.setBackgroundDrawable(drawable);
    }
}
