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
    View v2 = panel.findViewById(R.id.brush_select_layout);
    if(v2.getVisibility() == View.VISIBLE)
        v2.setVisibility(View.GONE);
    else
        v2.setVisibility(View.VISIBLE);
}

}
