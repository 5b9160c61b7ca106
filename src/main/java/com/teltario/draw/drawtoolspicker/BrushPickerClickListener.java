/*
 * Handles clicks from the popup's brush-type buttons and color swatches. A brush button sets
 * picker.brushType, updates the brush icon and name, lets the picker apply the type and resync its
 * selected entry, and reports a TYPE change. A swatch writes its color and index into the selected
 * BrushEntry's style and reports COLOR. After any click, the swatch frames are re-marked from
 * selectedColorId(), the alpha controls are enabled only for type 5, and the pen preview is
 * redrawn. previousItem is set from activeItem before each rebuild, so listeners receive both old
 * and new attributes.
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

final class BrushPickerClickListener implements View.OnClickListener
{
    final BrushPicker picker;

    BrushPickerClickListener(BrushPicker picker)
    {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view)
    {
        // Stays -1 unless a custom color was already set; only the swatch L branch reads it.
        int customColor = -1;
        // The brush summary views live in the popup's content view, not in the clicked view.
        ImageButton imagebutton = (ImageButton)picker.popupWindow.getContentView().findViewById(R.id.select_brush);
        TextView textview = (TextView)picker.popupWindow.getContentView().findViewById(R.id.select_brush_name);
        int color;
        if(!picker.penPalette)
            color = -1;
        else
        if(!picker.customColorSet)
            color = picker.paint.getColor();
        else
            color = picker.paletteColor;
        // Swatches A to K, then M, map to preset indexes 0 to 11 in that order; L is the custom
        // color.
        int[] presetColors = BrushAdapter.PRESET_COLORS;
        int id = view.getId();
        boolean colorSelected;
        // Each brush button runs the same steps with its own type value: set the type, update icon
        // and name, applyBrushType, syncSelectedBrush, rebuild the item, report TYPE if needed,
        // then refreshBrushViews.
        if(id == R.id.editor_func_d_brush_normal)
        {
            picker.brushType = 1;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen3));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_rollerpen));
            picker.applyBrushType(picker.brushType);
            // syncSelectedBrush runs before createItem, so the rebuilt item comes from whichever
            // entry selectedIndex names after syncing.
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            // When the rebuilt item's type attribute equals the old one, no change is reported,
            // although the item is still replaced.
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_d_brush_scribble)
        {
            picker.brushType = 2;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen2));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_pen));
            picker.applyBrushType(picker.brushType);
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_d_brush_mark)
        {
            picker.brushType = 6;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen6));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_airbrush));
            picker.applyBrushType(picker.brushType);
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_d_brush_sketch)
        {
            picker.brushType = 4;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen1));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_pencil));
            picker.applyBrushType(picker.brushType);
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_d_brush_markpen)
        {
            // Type 5 is the only type for which the alpha controls are enabled below and for which
            // AlphaSeekListener reacts.
            picker.brushType = 5;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen4));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_marker));
            picker.applyBrushType(picker.brushType);
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_d_brush_writingbrush)
        {
            picker.brushType = 3;
            imagebutton.setImageDrawable(InstantPageLayouts.loadResources(picker.mContext).getDrawable(R.drawable.asus_popup_pen5));
            textview.setText(InstantPageLayouts.loadResources(picker.mContext).getText(R.string.brush_edit_dialog_brush));
            picker.applyBrushType(picker.brushType);
            picker.syncSelectedBrush();
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            if(picker.activeItem.attributes.type != picker.previousItem.attributes.type)
                picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                    AttType.TYPE
                });
            picker.refreshBrushViews();
            colorSelected = false;
        } else
        if(id == R.id.editor_func_color_A)
        {
            // Picking a preset turns palette mode off; colorIndex records which preset was chosen.
            color = presetColors[0];
            picker.colorIndex = 0;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_B)
        {
            color = presetColors[1];
            picker.colorIndex = 1;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_C)
        {
            color = presetColors[2];
            picker.colorIndex = 2;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_D)
        {
            color = presetColors[3];
            picker.colorIndex = 3;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_E)
        {
            color = presetColors[4];
            picker.colorIndex = 4;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_F)
        {
            color = presetColors[5];
            picker.colorIndex = 5;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_G)
        {
            color = presetColors[6];
            picker.colorIndex = 6;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_H)
        {
            color = presetColors[7];
            picker.colorIndex = 7;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_I)
        {
            color = presetColors[8];
            picker.colorIndex = 8;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_J)
        {
            color = presetColors[9];
            picker.colorIndex = 9;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_K)
        {
            color = presetColors[10];
            picker.colorIndex = 10;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_M)
        {
            // Swatch M takes preset 11, while L is handled next as the custom color rather than as
            // a preset.
            color = presetColors[11];
            picker.colorIndex = 11;
            picker.penPalette = false;
            colorSelected = true;
        } else
        if(id == R.id.editor_func_color_L)
        {
            // custom palette color
            if(!picker.customColorSet)
            {
                // With no custom color yet, custom mode is switched on, the swatch background is
                // reset and color stays -1; otherwise the stored palette color is reused.
                picker.applyCustomColorMode();
                ((ImageView)view).setBackgroundColor(-1);
            } else
            {
                customColor = picker.paletteColor;
            }
            // 100 marks the custom color instead of a preset index; ColorPickedListener uses the
            // same value.
            picker.colorIndex = 100;
            picker.penPalette = true;
            colorSelected = true;
            color = customColor;
        } else
        {
            // Any other id changes neither type nor color but still runs the swatch and alpha
            // refresh below.
            colorSelected = false;
        }
        View contentView = picker.popupWindow.getContentView();
        if(colorSelected)
        {
            // Every swatch click writes the color into the selected entry and reports COLOR, even
            // when the color did not change.
            PaintUtils.setPaintColor(picker.paint, color);
            ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.colorType = picker.colorIndex;
            ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.color = color;
            // The old item is captured before the rebuild so the report carries both the old and
            // new color.
            picker.previousItem = picker.activeItem;
            picker.activeItem = picker.createItem((BrushEntry)picker.brushItems.get(picker.selectedIndex));
            picker.notifyChanged(picker.activeItem.attributes, picker.previousItem.attributes, new AttType[] {
                AttType.COLOR
            });
            ((TextView)contentView.findViewById(R.id.select_color_name)).setText(ColorNames.getColorName(((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.color));
            ((ImageButton)contentView.findViewById(R.id.select_color)).setBackgroundColor(((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.color);
            Drawable drawable = ScrollbarDrawables.createScrollbarDrawable(picker.mContext, ((BrushEntry)picker.brushItems.get(picker.selectedIndex)).style.color);
            picker.alphaSeekBar.setBackgroundDrawable(drawable);
        }
        int[] colorViewIds = picker.resourceIds.colorViewIds;
        // Runs on every click, so after a brush or a color change the selected frame follows
        // selectedColorId and all other swatches show the unselected frame.
        for(int colorViewId : colorViewIds)
        {
            View colorView = contentView.findViewById(colorViewId);
            if(colorView != null)
            {
                colorView.setSelected(false);
                ((ImageView)colorView).setImageResource(R.drawable.asus_color_frame_n);
                int selectedId = picker.selectedColorId();
                if(colorView.getId() == selectedId)
                {
                    colorView.setSelected(true);
                    ((ImageView)colorView).setImageResource(R.drawable.asus_color_frame_p);
                }
            }
        }

        picker.brushButtonId(picker.brushType);
        // Alpha applies only to type 5: other types disable the bar and label if they are enabled,
        // and type 5 enables them if they are disabled.
        if(picker.brushType != 5)
        {
            if(picker.alphaSeekBar != null && picker.alphaSeekBar.isEnabled())
                picker.setAlphaEnabled(false);
            if(picker.alphaText != null && picker.alphaText.isEnabled())
                picker.setAlphaLabelEnabled(false);
        } else
        {
            if(picker.alphaSeekBar != null && !picker.alphaSeekBar.isEnabled())
            {
                // The bar is repositioned from doodleAlpha before it is enabled; for example, 127
                // gives 127 / 255 × 100 = 49.8, truncated to 49.
                int progress = (int)((picker.doodleAlpha / 255F) * 100F);
                picker.alphaSeekBar.setProgress(progress);
                picker.setAlphaEnabled(true);
            }
            if(picker.alphaText != null && !picker.alphaText.isEnabled())
                picker.setAlphaLabelEnabled(true);
        }
        // The preview is drawn last so it reflects the new type, color and alpha together.
        if(picker.penPreview != null)
            picker.renderPenPreview(picker.penPreview);
    }
}
