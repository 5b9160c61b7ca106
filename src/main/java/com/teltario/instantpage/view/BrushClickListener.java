package com.teltario.instantpage.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.draw.drawtoolspicker.ToolListener;
import com.teltario.instantpage.R;
import com.teltario.instantpage.status.StatusListener;

import java.util.Iterator;
import java.util.List;

/**
 * OnClickListener to handle event when user click pen button.
 */
final class BrushClickListener implements View.OnClickListener {
    /**
     * the BrushController.
     */
    final BrushController brushController;

    /**
     * the constructor.
     * @param controller the BrushController.
     */
    BrushClickListener(final BrushController controller) {
        brushController = controller;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        // Notify the status listeners, switch to draw mode and, when the
        // brush is already selected, show or reset the tools picker.

        final List listenerList = brushController.noteListeners;
        if (null != listenerList && listenerList.size() > 0) {
            final Iterator iterator = listenerList.iterator();
            while (iterator.hasNext()) {
                final StatusListener listener = (StatusListener) iterator
                        .next();
                listener.onStatusChanged(R.id.note_kb_d_brush);
            }
        }
        // The callback is fetched before the mode switch and is used only when the brush is
        // already selected.
        final ToolListener callback = brushController.toolsPicker
                .getCallback();

        // Draw mode is entered on every click, including the first one that only selects the tool.
        if (brushController.canvasView.getInputMode() != DoodleView.InputMode.DRAW) {
            brushController.canvasView.setInputMode(DoodleView.InputMode.DRAW);
        }

        if (brushController.mView.isSelected()) {
            // A click resets the picker when it is already active; it is laid out again only when
            // inactive.
            if (callback.isActive()) {
                callback.reset();
            }
            else {
                try {
                    // using the Point class to get the screen size.
                    final WindowManager windowManager = (WindowManager) brushController.mContext
                            .getSystemService(Context.WINDOW_SERVICE);
                    final Display display = windowManager
                            .getDefaultDisplay();

                    final Point size = new Point();
                    // getRealSize exists from API 17 and counts system decoration; getSize on
                    // older releases leaves it out, so the width compared below can differ.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        display.getRealSize(size);
                    }
                    else {
                        display.getSize(size);
                    }

                    // getting the offset of x position according to
                    // orientation
                    int poX = 0;

                    // getting the value according to the orientation type of
                    // device
                    // if portrait we have to check for its resolution type.
                    if (brushController.mContext.getResources()
                            .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // as the orientation is landscape
                        // we can directly use the landscape x offset
                        // value

                        poX = brushController.mContext
                                .getResources()
                                .getDimensionPixelSize(
                        R.dimen.gb_drawtoolspicker_x_landscape_offset);
                    }
                    else {
                        // if on portrait mode when the screen width is
                        // 800
                        if (size.x == 800) {
                            // Only a portrait width of exactly 800 pixels picks the large offset;
                            // landscape always uses its single offset, the reverse of the eraser
                            // popup's split.
                            poX = brushController.mContext
                                    .getResources()
                                    .getDimensionPixelSize(
                  R.dimen.gb_drawtoolspicker_x_large_portrait_offset);
                        }
                        else {
                            // any other portrait resolution
                            poX = brushController.mContext
                                    .getResources()
                                    .getDimensionPixelSize(
                  R.dimen.gb_drawtoolspicker_x_small_portrait_offset);
                        }

                    }

                    // getting the value of the y offset of the tools picker
                    final int poY = brushController.mContext.getResources()
                            .getDimensionPixelSize(
                                    R.dimen.gb_drawtoolspicker_y_offset);

                    // Offsets are in pixels from dimension resources, applied relative to the
                    // brush view.
                    callback.layoutChild(brushController.mView, poX, poY);
                }
                catch (final IllegalAccessException e) {
                    // Java permits this catch only because a call in the try declares
                    // IllegalAccessException; it is logged and the click ends with no other
                    // handling.
                    e.printStackTrace();
                }
            }
        }
        else {
            // The first click selects the brush and redraws its icon as selected; the picker waits
            // for the next click.
            brushController.mView.setSelected(true);
            brushController.updateIcon(true);
        }

    }
}
