/*
 * In pen-only mode, a touch whose first pointer is a finger restores immersive mode and is
 * consumed, so the doodle view never receives it. Stylus and other tool touches pass through
 * untouched.
 */
package com.teltario.instantpage.view;

import android.view.MotionEvent;
import android.view.View;

final class NoteTouchListener implements View.OnTouchListener {
    final NoteKeyboardController controller;

    NoteTouchListener(NoteKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (controller.penOnlyMode
                && MotionEvent.TOOL_TYPE_FINGER == event.getToolType(0)) {
            controller.enterImmersiveMode();
            return true;
        }
        return false;
    }
}
