/*
 * Toggles the color selection area inside the given panel on each click: a visible area becomes
 * GONE, and any other state, including INVISIBLE, becomes VISIBLE.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;

import com.teltario.instantpage.R;

final class ColorSelectToggleListener implements View.OnClickListener
{
final BrushPicker picker;
final View panel;

ColorSelectToggleListener(BrushPicker picker, View grid)
{
    this.picker = picker;
    this.panel = grid;
}

@Override
public final void onClick(View v)
{
    View colorSelectLayout = panel.findViewById(R.id.color_select_layout);
    if(colorSelectLayout.getVisibility() == View.VISIBLE)
        colorSelectLayout.setVisibility(View.GONE);
    else
        colorSelectLayout.setVisibility(View.VISIBLE);
}
}
