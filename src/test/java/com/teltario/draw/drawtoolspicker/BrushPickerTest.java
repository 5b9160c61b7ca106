/*
 * Exercises the BrushPicker popup under Robolectric by clicking its views and moving its seek
 * bars, recording every DrawAttributes the picker reports to its single listener. A picker is
 * opened by calling layoutChild on an anchor view and closed with its close button. The chosen
 * settings and the brush library outlive a picker, so a second picker in the same test restores
 * what the first one chose. Expected widths, colours, alpha values and indexes are fixed numbers,
 * so any change to the picker's defaults or scales shows up here.
 */
package com.teltario.draw.drawtoolspicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.teltario.draw.idrawtoolschanged.DrawAttributes;
import com.teltario.draw.idrawtoolschanged.IDrawtoolsChanged;
import com.teltario.instantpage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The pen popup as the app's BrushController, BrushInitTask and BrushClickListener drive it. */
@RunWith(RobolectricTestRunner.class)
public class BrushPickerTest {
    private Activity activity;
    /**
     * A plain view that the popup is anchored to; it is the activity's only content.
     */
    private View anchor;
    /** Attributes each listener call carried, in order; onAttributeChanged adds the restored one. */
    private final List<DrawAttributes> changes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        anchor = new View(activity);
        activity.setContentView(anchor);
        // ColorNames reads its names from this static array, so it must be set before any colour
        // name is shown or looked up.
        ColorNames.colorStrings = activity.getResources().getStringArray(R.array.color_string);
    }

    private BrushPicker newPicker() {
        // Cleared for every picker, so changes.get(0) after newPicker is the first call made by
        // this picker.
        changes.clear();
        BrushPicker picker = new BrushPicker(activity);
        picker.add(new IDrawtoolsChanged() {
            public void onAttributeChanged(DrawAttributes a) {
                changes.add(a);
            }

            // previous is ignored; only the new attributes are recorded.
            public void onAttributePairChanged(DrawAttributes a, DrawAttributes previous) {
                changes.add(a);
            }
        });
        // initialize runs after the listener is added, so the attributes it restores are recorded.
        picker.initialize();
        return picker;
    }

    private BrushPicker open() throws Exception {
        BrushPicker picker = newPicker();
        // layoutChild at 0,0 opens the popup, and idling the main looper lets posted layout work
        // finish before any view is looked up.
        picker.getCallback().layoutChild(anchor, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private View view(BrushPicker picker, int id) {
        // Every control is looked up inside the popup's content view, so the popup must be open
        // first.
        return picker.popupWindow.getContentView().findViewById(id);
    }

    private String text(BrushPicker picker, int id) {
        return ((TextView) view(picker, id)).getText().toString();
    }

    private DrawAttributes last() {
        return changes.get(changes.size() - 1);
    }

    @Test
    public void popupOpensClosesAndSavedSettingsComeBack() throws Exception {
        BrushPicker picker = open();
        assertTrue(picker.getCallback().isActive());
        view(picker, R.id.editor_func_d_brush_scribble).performClick();
        view(picker, R.id.editor_func_color_E).performClick();
        view(picker, R.id.brush_edit_dialog_close).performClick();
        assertFalse(picker.getCallback().isActive());

        BrushPicker again = newPicker();
        // The new picker's first call restores scribble, type 2, with swatch E's colour
        // 0xFFE70012, as chosen in the first picker.
        assertEquals(2, changes.get(0).type);
        assertEquals(0xFFE70012, changes.get(0).color);
        assertEquals(2, again.brushType);
        again.getCallback().layoutChild(anchor, 0, 0);
        assertTrue(again.getCallback().isActive());
        // reset closes the popup without using the close button.
        again.getCallback().reset();
        assertFalse(again.getCallback().isActive());
    }

    @Test
    public void eachBrushTypeBringsItsOwnColourWidthNameAndIcon() throws Exception {
        BrushPicker picker = open();
        // The restored brush is the marker (5), so every click below changes the type.
        int[][] brushes = {
            {R.id.editor_func_d_brush_normal, 1, 0xFF1D2088, 21, R.string.brush_edit_dialog_rollerpen, R.drawable.asus_popup_pen3},
            {R.id.editor_func_d_brush_scribble, 2, 0xFF8FC31F, 60, R.string.brush_edit_dialog_pen, R.drawable.asus_popup_pen2},
            {R.id.editor_func_d_brush_writingbrush, 3, 0xFF000000, 250, R.string.brush_edit_dialog_brush, R.drawable.asus_popup_pen5},
            {R.id.editor_func_d_brush_sketch, 4, 0xFF000000, 35, R.string.brush_edit_dialog_pencil, R.drawable.asus_popup_pen1},
            {R.id.editor_func_d_brush_mark, 6, 0xFF00A0E9, 305, R.string.brush_edit_dialog_airbrush, R.drawable.asus_popup_pen6},
            {R.id.editor_func_d_brush_markpen, 5, 0xFF8FC31F, 250, R.string.brush_edit_dialog_marker, R.drawable.asus_popup_pen4},
        };
        // The columns are button id, type, colour, width × 10, name string and icon drawable; for
        // example, 305 stands for width 30.5.
        for (int[] b : brushes) {
            int before = changes.size();
            view(picker, b[0]).performClick();
            // The first call after the click carries the type change; later calls from the same
            // click are not checked.
            DrawAttributes typeChange = changes.get(before);
            assertEquals(b[1], typeChange.type);
            assertEquals(b[2], typeChange.color);
            assertEquals(b[3] / 10f, typeChange.width, 0.001f);
            assertEquals(activity.getString(b[4]), text(picker, R.id.select_brush_name));
            // getCreatedFromResId reveals which drawable resource the brush icon was loaded from.
            assertEquals(b[5], shadowOf(((ImageView) view(picker, R.id.select_brush)).getDrawable()).getCreatedFromResId());
            assertTrue(view(picker, b[0]).isSelected());
        }
    }

    @Test
    public void presetColourReachesListenerAndShowsItsName() throws Exception {
        BrushPicker picker = open();
        // Swatch J must report 0xFF00A0E9 and show Sky blue as its name.
        view(picker, R.id.editor_func_color_J).performClick();
        assertEquals(0xFF00A0E9, last().color);
        assertEquals("Sky blue", text(picker, R.id.select_color_name));
        assertTrue(view(picker, R.id.editor_func_color_J).isSelected());
    }

    @Test
    public void paletteSwatchSelectsThePaletteColour() throws Exception {
        BrushPicker picker = open();
        View swatch = view(picker, R.id.editor_func_color_L);
        swatch.performClick();
        // First use: the palette colour starts white.
        assertEquals(0xFFFFFFFF, last().color);
        // 100 is the colorIndex the test expects for the palette colour, here and after a free
        // pick, unlike preset swatches such as 4 for E.
        assertEquals(100, picker.colorIndex);
        assertTrue(picker.customColorSet);
        assertTrue(swatch.isSelected());
        // The swatch's background shows the palette colour itself.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void freeColourPickerAppliesTheTouchedColour() throws Exception {
        BrushPicker picker = open();
        View palette = view(picker, R.id.color_picker_view);
        long t = SystemClock.uptimeMillis();
        // A single DOWN at (60,50) on the picker view is enough to apply the colour there; no UP
        // follows.
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 60, 50, 0));
        int color = last().color;
        // 0xFF8FC31F is the restored marker's colour, so a different value shows that the touch
        // took effect.
        assertNotEquals(0xFF8FC31F, color);
        assertEquals(color, picker.paletteColor);
        assertEquals(100, picker.colorIndex);
        assertEquals(color, ((ColorDrawable) view(picker, R.id.editor_func_color_L).getBackground()).getColor());
        // The name comes from ColorNames.nameOf, which relies on the array set in setUp.
        assertEquals(ColorNames.nameOf(color), text(picker, R.id.select_color_name));
        // paletteX keeps the touch's x, 60.
        assertEquals(60, picker.paletteX);
    }

    @Test
    public void widthAndMarkerAlphaSeekBarsReachListener() throws Exception {
        BrushPicker picker = open();
        ((SeekBar) view(picker, R.id.seekbar_width)).setProgress(50);
        // In this picker's scale, width-bar progress 50 gives width 41, and the label shows it as
        // a whole number.
        assertEquals(41f, last().width, 0.001f);
        assertEquals("Stroke: 41", text(picker, R.id.stroke_width));

        SeekBar alpha = (SeekBar) view(picker, R.id.seekbar_Alpha);
        alpha.setProgress(50);
        // 127 is 255 × 50 / 100 in integer arithmetic, while the label shows the bar's own 50%.
        assertEquals(127, last().alpha);
        assertEquals("50%", text(picker, R.id.alpha_percentage));

        view(picker, R.id.editor_func_d_brush_scribble).performClick();
        // With the scribble selected the alpha bar is disabled, and moving it anyway sends no
        // change.
        assertFalse(alpha.isEnabled());
        int count = changes.size();
        alpha.setProgress(80);
        assertEquals(count, changes.size());
    }

    private static int inked(Bitmap bitmap) {
        // Counts pixels whose ARGB value is non-zero, so transparent black counts as empty.
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) != 0) n++;
        return n;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void penPreviewAndLibraryRowsDrawTheStroke() throws Exception {
        BrushPicker picker = open();
        view(picker, R.id.editor_func_d_brush_scribble).performClick();
        Bitmap preview = ((BitmapDrawable) ((ImageView) view(picker, R.id.penpreview)).getDrawable()).getBitmap();
        // More than 50 inked pixels means a stroke was drawn, not a stray dot.
        assertTrue(inked(preview) > 50);
        // The sine path crosses the middle of the preview in the pen's colour (8F C31F).
        int c = preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
        // A sum of channel differences under 8 still pins the pen's colour at the centre while
        // allowing slight blending.
        assertTrue(Math.abs(Color.red(c) - 0x8F) + Math.abs(Color.green(c) - 0xC3) + Math.abs(Color.blue(c) - 0x1F) < 8);

        // Saving the current brush gives the library a row to preview.
        view(picker, R.id.add_brush).performClick();
        view(picker, R.id.brush_library).performClick();
        ListView list = (ListView) view(picker, R.id.brush_library_view);
        // getView(0, null, list) builds row 0 from scratch, with no recycled view.
        View row = list.getAdapter().getView(0, null, list);
        Bitmap rowPreview = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.brush_preview)).getDrawable()).getBitmap();
        assertTrue(inked(rowPreview) > 50);
    }

    @Test
    public void libraryKeepsSelectsAndDeletesBrushes() throws Exception {
        BrushPicker picker = open();
        view(picker, R.id.editor_func_d_brush_markpen).performClick();
        view(picker, R.id.editor_func_color_E).performClick();
        ((SeekBar) view(picker, R.id.seekbar_Alpha)).setProgress(40);
        // The width is read after the marker, colour and alpha are set, so it can be compared once
        // the saved brush is restored.
        float width = picker.mStrokeWidth;
        view(picker, R.id.add_brush).performClick();
        // A successful save shows this toast.
        assertEquals(activity.getString(R.string.brush_edit_dialog_save_successful), ShadowToast.getTextOfLatestToast());

        ((SeekBar) view(picker, R.id.seekbar_Alpha)).setProgress(80);
        // Alpha 80 and the sketch type differ from the saved brush, so restoring row 0 must change
        // both back.
        view(picker, R.id.editor_func_d_brush_sketch).performClick();
        view(picker, R.id.brush_library).performClick();
        ListView list = (ListView) view(picker, R.id.brush_library_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Clicking the row restores the saved brush.
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(5, picker.brushType);
        // The width comes back through the 0..100 width bar, so within one step of it.
        assertEquals(width, picker.mStrokeWidth, 0.8f);
        assertEquals(5, last().type);
        assertEquals(0xFFE70012, last().color);
        // 102 is 255 × 40 / 100 in integer arithmetic, the alpha saved at progress 40.
        assertEquals(102, last().alpha);
        // 4 is the index the test expects for swatch E.
        assertEquals(4, picker.colorIndex);

        view(picker, R.id.brush_edit_dialog_close).performClick();
        // A new picker in the same test still finds the saved brush, so the library is kept
        // outside the picker.
        BrushPicker again = open();
        assertEquals(1, again.brushLibrary.size());
        view(again, R.id.brush_library).performClick();
        list = (ListView) view(again, R.id.brush_library_view);
        // The row's remove button deletes the entry from both the library and the adapter.
        list.getAdapter().getView(0, null, list).findViewById(R.id.remove_brush).performClick();
        assertEquals(0, again.brushLibrary.size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void savingPastFullIsRefused() throws Exception {
        BrushPicker picker = open();
        View add = view(picker, R.id.add_brush);
        // Fills the library to its limit, one save per click.
        for (int i = 0; i < BrushLibrary.MAX_BRUSHES; i++) add.performClick();
        // A full library hides the add button.
        assertEquals(View.INVISIBLE, add.getVisibility());
        // performClick still runs the click listener of an invisible view, so this checks that the
        // picker itself refuses the extra save.
        add.performClick();
        assertEquals(BrushLibrary.MAX_BRUSHES, picker.brushLibrary.size());
        // The latest toast is the plain save label, not the success message.
        assertEquals(activity.getString(R.string.brush_edit_dialog_save), ShadowToast.getTextOfLatestToast());
    }
}
