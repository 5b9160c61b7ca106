/*
 * Collects the pen popup's view ids in fixed orders: the brush buttons, the colour swatches, and
 * one combined array that the constructor fills with both.
 */
package com.teltario.draw.drawtoolspicker;

import com.teltario.instantpage.R;

/**
 * View ids of the pen popup: the six brush buttons (types 1..6 in order) and the thirteen colour
 * swatches, A..K and M for the presets and L for the palette colour.
 */
final class ResourceIds {
    final int[] brushButtonIds = {
        R.id.editor_func_d_brush_normal, R.id.editor_func_d_brush_scribble,
        R.id.editor_func_d_brush_writingbrush, R.id.editor_func_d_brush_sketch,
        R.id.editor_func_d_brush_markpen, R.id.editor_func_d_brush_mark
    };

    final int[] colorFrameIds = {
        R.id.editor_func_color_A, R.id.editor_func_color_B, R.id.editor_func_color_C,
        R.id.editor_func_color_D, R.id.editor_func_color_E, R.id.editor_func_color_F,
        R.id.editor_func_color_G, R.id.editor_func_color_H, R.id.editor_func_color_I,
        R.id.editor_func_color_J, R.id.editor_func_color_K, R.id.editor_func_color_L,
        R.id.editor_func_color_M
    };

    /**
     * This is the same array object, not a copy, so frame and view indices always agree.
     */
    final int[] colorViewIds = colorFrameIds;

    /**
     * The views that get BrushPickerClickListener: the brush buttons and the swatches.
     */
    final int[] popupClickIds = new int[brushButtonIds.length + colorFrameIds.length];

    /**
     * Field initialisers run before this body, so popupClickIds already has 6 + 13 = 19 slots;
     * brush ids fill slots 0 to 5 and swatch ids fill slots 6 to 18.
     */
    ResourceIds() {
        System.arraycopy(brushButtonIds, 0, popupClickIds, 0, brushButtonIds.length);
        System.arraycopy(colorFrameIds, 0, popupClickIds, brushButtonIds.length, colorFrameIds.length);
    }
}
