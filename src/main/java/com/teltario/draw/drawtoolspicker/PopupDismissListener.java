/*
 * Forwards the popup window's dismiss event to the picker's onPopupDismissed.
 */
package com.teltario.draw.drawtoolspicker;

import android.widget.PopupWindow;

final class PopupDismissListener
    implements PopupWindow.OnDismissListener
{
    final BrushPicker picker;

    PopupDismissListener(BrushPicker brushpicker)
    {
        this.picker = brushpicker;
    }

    @Override
    public final void onDismiss()
    {
        picker.onPopupDismissed();
    }
}
