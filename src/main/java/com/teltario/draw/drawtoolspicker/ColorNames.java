/*
 * Turns a colour int into a display name by matching its RGB part against the presets, with a hex
 * string as the fallback.
 */
package com.teltario.draw.drawtoolspicker;

/**
 * Names of the preset colours. colorStrings is filled by the app from R.array.color_string, in
 * BrushPicker.PRESET_COLORS order.
 */
public final class ColorNames {
    public static String[] colorStrings = null;

    /**
     * The preset's name, alpha ignored. A colour that is no preset, or a preset without a loaded
     * name, is shown as #RRGGBB.
     */
    static String nameOf(int color) {
        for (int i = 0; i < BrushPicker.PRESET_COLORS.length; i++) {
            // XOR then the mask compares only the low 24 bits, so 0x80FF0000 and 0xFFFF0000 match.
            if (((BrushPicker.PRESET_COLORS[i] ^ color) & 0x00FFFFFF) == 0
                    && colorStrings != null && i < colorStrings.length) {
                return colorStrings[i];
            }
        }
        // 0x12345678 becomes #345678.
        return String.format("#%06X", color & 0x00FFFFFF);
    }

    static String getColorName(int color) {
        return nameOf(color);
    }
}
