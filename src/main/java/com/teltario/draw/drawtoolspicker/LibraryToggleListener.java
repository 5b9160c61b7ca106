/*
 * Switches the popup panel between the color-and-thickness controls and the brush library list,
 * relabeling and selecting the toggle button to match. Each time the list opens, a new
 * BrushAdapter is built over the picker's library, given the picker's change listener and set on
 * the list.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.teltario.instantpage.R;

final class LibraryToggleListener
implements View.OnClickListener
{
final View panel;
final Button toggleButton;
final BrushPicker picker;

LibraryToggleListener(final BrushPicker picker,
        final View panel, final Button toggleButton)
{
    this.picker = picker;
    this.panel = panel;
    this.toggleButton = toggleButton;
}

@Override
public final void onClick(View view)
{
    final View colorAndThickness = panel
            .findViewById(R.id.brush_color_thickness_layout);
    ListView listview = (ListView) panel
            .findViewById(R.id.brush_library_view);
    if (colorAndThickness.getVisibility() == View.VISIBLE)
    {
        // The section's height is read before it is hidden, while it still has its laid-out size.
        int listHeight;
        // The list takes pickerMode plus the section height when that sum exceeds 300, otherwise
        // 400; for example, pickerMode 0 with a 250-pixel section gives 400, and with 350 gives
        // 350.
        if (picker.pickerMode + colorAndThickness.getHeight() > 300)
        {
            listHeight = picker.pickerMode + colorAndThickness.getHeight();
        } else
        {
            listHeight = 400;
        }
        listview.getLayoutParams().height = listHeight;
        colorAndThickness.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        toggleButton.setText(R.string.brush_edit_dialog_back);
        toggleButton.setSelected(true);
        // A fresh adapter is made on every opening, so the list reflects the library's current
        // contents.
        picker.libraryAdapter = new BrushAdapter(
                picker.mContext, picker.brushLibrary);

        picker.libraryAdapter
                .addListener(picker.changeListener);
        listview.setAdapter(picker.libraryAdapter);
    } else
    {
        colorAndThickness.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        toggleButton.setText(R.string.brush_edit_dialog_library);
        toggleButton.setSelected(false);
    }
}
}
