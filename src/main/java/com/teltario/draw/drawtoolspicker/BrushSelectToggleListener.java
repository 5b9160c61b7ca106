/*
 * Toggles the brush selection area inside the given panel on each click: a visible area becomes
 * GONE, and any other state, including INVISIBLE, becomes VISIBLE.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;

import com.teltario.instantpage.R;

final class BrushSelectToggleListener implements View.OnClickListener
{
final BrushPicker picker;
final View panel;

BrushSelectToggleListener(BrushPicker picker, View grid)
{
    this.picker = picker;
    this.panel = grid;
}

@Override
public final void onClick(View v)
{
    View brushSelectLayout = panel.findViewById(R.id.brush_select_layout);
    if(brushSelectLayout.getVisibility() == View.VISIBLE)
        brushSelectLayout.setVisibility(View.GONE);
    else
        brushSelectLayout.setVisibility(View.VISIBLE);
}

}
