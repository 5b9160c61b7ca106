/*
 * Checks the bar's drawing tools. Brush and eraser select their mode on the first tap and open a
 * popup window on the second, and choices in the colour picker and eraser popup restyle the pen
 * and the icons. Clearing asks first, undo and redo follow the history and swap their icons, and
 * pen-only ignores finger strokes while hiding navigation. answer clicks a button of the newest
 * AlertDialog and is shared with CloseTest.
 */
package com.teltario.instantpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.teltario.draw.doodleview.DoodleView;
import com.teltario.draw.shape.style.StyleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    @Test
    public void brushSelectsThenOpensThePickerWhoseChangesRestyleTheDoodle() {
        Host h = Host.opened();
        ImageView brush = h.button(R.id.note_kb_d_brush);
        // The window count is taken first, so the picker is shown to add exactly one window.
        int windows = h.windows().size();
        h.tap(R.id.note_kb_d_brush);
        assertTrue(brush.isSelected());
        assertEquals(DoodleView.InputMode.DRAW, h.doodle.getInputMode());
        // The first tap only selects the tool and opens no window.
        assertEquals(windows, h.windows().size());
        h.tap(R.id.note_kb_d_brush);
        View picker = h.lastWindow();
        assertEquals(windows + 1, h.windows().size());
        Drawable icon = brush.getDrawable();
        picker.findViewById(R.id.editor_func_color_E).performClick();
        int red = StyleRegistry.getStyle(h.doodle.getPenType()).getColor();
        // OR-ing 0xFF000000 forces alpha on both sides, so a translucent pen colour still compares
        // by its RGB.
        assertEquals(0xFFE70012, red | 0xFF000000);
        assertNotSame(icon, brush.getDrawable());
        // The stroke band at the icon's foot takes the pen colour.
        assertEquals(red | 0xFF000000, ((BitmapDrawable) brush.getDrawable()).getBitmap().getPixel(24, 44) | 0xFF000000);
    }

    @Test
    public void eraserSelectsSizesAndClearsOnlyWhenConfirmed() throws Exception {
        Host h = Host.opened();
        h.stroke(MotionEvent.TOOL_TYPE_STYLUS);
        Host.await(() -> h.shapes() == 1);
        ImageView eraser = h.button(R.id.note_kb_d_eraser);
        h.tap(R.id.note_kb_d_eraser);
        assertEquals(DoodleView.InputMode.ERASE, h.doodle.getInputMode());
        // The eraser icon follows the chosen size: icon 2 on entering erase mode, icon 3 after
        // size 30 is picked.
        assertEquals(R.drawable.asus_instantpg_eraser2_s, Host.icon(eraser));
        h.tap(R.id.note_kb_d_eraser);
        View popup = h.lastWindow();
        popup.findViewById(R.id.eraseRadioButton3).performClick();
        // Registry style 0 carries the eraser width, which button 3 sets to 30.
        assertEquals(30f, StyleRegistry.getStyle(0).getStrokeWidth(), 0f);
        assertEquals(R.drawable.asus_instantpg_eraser3_s, Host.icon(eraser));
        popup.findViewById(R.id.eraseRadioButtonClear).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, h.shapes());
        h.tap(R.id.note_kb_d_eraser);
        h.lastWindow().findViewById(R.id.eraseRadioButtonClear).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, h.shapes());
    }

    static void answer(int button) {
        // Only the newest dialog is used, so each answer must follow exactly one question.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(button).performClick();
        Host.idle();
    }

    @Test
    public void undoAndRedoFollowTheHistory() throws Exception {
        Host h = Host.opened();
        ImageView undo = h.button(R.id.note_kb_undo);
        ImageView redo = h.button(R.id.note_kb_redo);
        h.stroke(MotionEvent.TOOL_TYPE_STYLUS);
        // The stroke is recorded off the main thread, so the wait is for the undo icon to switch
        // to undo_d, the icon it shows while undo is enabled.
        Host.await(() -> Host.icon(undo) == R.drawable.asus_instantpg_undo_d);
        assertTrue(undo.isEnabled());
        h.tap(R.id.note_kb_undo);
        // Redo becoming enabled marks the undo as finished.
        Host.await(redo::isEnabled);
        assertEquals(0, h.shapes());
        assertFalse(undo.isEnabled());
        assertEquals(R.drawable.asus_instantpg_undo_n, Host.icon(undo));
        assertEquals(R.drawable.asus_instantpg_redo_d, Host.icon(redo));
        h.tap(R.id.note_kb_redo);
        Host.await(undo::isEnabled);
        assertEquals(1, h.shapes());
        assertFalse(redo.isEnabled());
    }

    @Test
    public void penOnlySwallowsFingersAndHidesNavigation() throws Exception {
        Host h = Host.opened();
        ImageView penOnly = h.button(R.id.note_kb_pen_only);
        h.tap(R.id.note_kb_pen_only);
        // The pen-only icon is pen_only_n while the mode is on and pen_only_d while it is off.
        assertEquals(R.drawable.asus_instantpg_pen_only_n, Host.icon(penOnly));
        assertTrue((h.doodle.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        h.stroke(MotionEvent.TOOL_TYPE_FINGER);
        // A plain idle is used, not await, because a finger stroke here must add nothing to wait
        // for.
        Host.idle();
        assertEquals(0, h.shapes());
        h.tap(R.id.note_kb_pen_only);
        assertEquals(R.drawable.asus_instantpg_pen_only_d, Host.icon(penOnly));
        assertEquals(0, h.doodle.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        h.stroke(MotionEvent.TOOL_TYPE_FINGER);
        // With pen-only off, the same finger stroke becomes a shape.
        Host.await(() -> h.shapes() == 1);
    }
}
