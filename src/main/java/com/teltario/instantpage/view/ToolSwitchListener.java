/*
 * Keeps the brush and eraser icons mutually exclusive: when either controller reports its id, that
 * tool is drawn active and the other inactive.
 */
package com.teltario.instantpage.view;

import com.teltario.instantpage.R;
import com.teltario.instantpage.status.StatusListener;

final class ToolSwitchListener implements StatusListener {
    final NoteKeyboardController controller;

    ToolSwitchListener(NoteKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void onStatusChanged(int id) {
        switch (id) {
            case R.id.note_kb_d_brush:
                controller.brushController.updateIcon(true);
                controller.eraserController.updateIcon(false);
                break;

            case R.id.note_kb_d_eraser:
                controller.eraserController.updateIcon(true);
                controller.brushController.updateIcon(false);
                break;

            // Ids other than brush and eraser are ignored.
            default:
                break;
        }
    }
}
