/*
 * Saves the picker's current brush settings to the brush library when clicked. On success it
 * refreshes the library list if it is showing, then either hides the save button or shows a
 * success toast, depending on hasChanges. A failed save shows a different toast.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.teltario.draw.exception.InstantPageLayouts;
import com.teltario.instantpage.R;

final class ToolSaveListener
    implements View.OnClickListener
{

    final ImageButton saveButton;
    final View panel;
    final BrushPicker picker;

    ToolSaveListener(final BrushPicker picker,
            final View panel, final ImageButton saveButton)
    {
        this.picker = picker;
        this.panel = panel;
        this.saveButton = saveButton;
    }

    @Override
    public final void onClick(View view)
    {
        // The fifth argument is the inverse of penPalette, so preset and custom color use are
        // passed as two opposite flags.
        if (picker.brushLibrary.save(picker.mStrokeWidth,
                picker.brushType, picker.doodleAlpha,
                picker.penPalette, !picker.penPalette,
                picker.paletteColor, picker.colorIndex,
                picker.paletteX, picker.paletteY))
        {
            ListView libraryView = (ListView) panel
                    .findViewById(R.id.brush_library_view);
            // Only a visible list is refreshed; LibraryToggleListener builds this adapter when it
            // shows the list.
            if (libraryView.getVisibility() == View.VISIBLE)
            {
                picker.libraryAdapter.notifyDataSetChanged();
            }
            // INVISIBLE keeps the button's space in the layout, so the surrounding row does not
            // shift.
            if (picker.brushLibrary.hasChanges())
                saveButton.setVisibility(View.INVISIBLE);
            else
            {
                picker.showToast(InstantPageLayouts
                        .loadResources(picker.mContext)
                        .getString(R.string.brush_edit_dialog_save_successful));
            }
        } else
        {
            picker.showToast(InstantPageLayouts
                    .loadResources(picker.mContext)
                    .getString(R.string.brush_edit_dialog_save));
        }
    }
}
