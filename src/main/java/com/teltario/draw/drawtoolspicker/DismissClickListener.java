/*
 * Closes the popup window of the BrushPicker it was built with whenever the clicked view is
 * tapped.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissClickListener implements OnClickListener
{

    final BrushPicker owner;

    DismissClickListener(BrushPicker dialog)
    {
        owner = dialog;
    }

    public final void onClick(View view)
    {
        owner.popupWindow.dismiss();
    }
}
