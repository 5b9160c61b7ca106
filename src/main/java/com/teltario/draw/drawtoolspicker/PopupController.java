/*
 * Exposes the picker's popup window through ToolListener: whether it is showing, dismissing it,
 * and showing it just below an anchor view.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.Gravity;
import android.view.View;

final class PopupController
    implements ToolListener
{
    final BrushPicker picker;

    private PopupController(BrushPicker brushpicker)
    {
        picker = brushpicker;
    }

    @Override
    public final boolean isActive()
    {
        // No window yet counts as inactive.
        if(picker.popupWindow == null)
            return false;
        else
            return picker.popupWindow.isShowing();
    }

    @Override
    public final void reset()
    {
        if(picker.popupWindow != null && picker.popupWindow.isShowing())
            picker.popupWindow.dismiss();
    }

    @Override
    public final void layoutChild(View view, int xoff, int yoff)
        throws IllegalAccessException
    {
        // Every bit of INIT_FLAG must be set in initState; otherwise the popup is not shown and
        // IllegalAccessException is thrown.
        if((picker.initState & BrushPicker.INIT_FLAG) != BrushPicker.INIT_FLAG)
            throw new IllegalAccessException("not init !");
        int anchorHeight = view.getMeasuredHeight();

        int[] coords = new int[2];
        view.getLocationInWindow(coords);
        // Window coordinates: x is the anchor's left edge plus xoff, and y is the anchor's top
        // plus its measured height plus yoff.
        picker.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,
                coords[0] + xoff,
                anchorHeight + coords[1] + yoff);
    }

    /**
     * The byte argument is ignored; this overload only makes the private constructor reachable.
     */
    PopupController(BrushPicker brushpicker, byte dummy)
    {
        this(brushpicker);
    }
}
