/*
 * Loads the saved brushes from preferences when the library is built, and keeps them in memory for
 * the picker to read, add and remove. The whole list is written back only when the no-argument
 * save() is called. The argument version of save refuses to add once eight entries exist, and
 * stored entries with the wrong field count are skipped.
 */
package com.teltario.draw.drawtoolspicker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved brushes, kept in the picker's preference file as one string: entries split by ';',
 * each entry's nine BrushSettings values split by ','.
 */
final class BrushLibrary {
    /**
     * The cap is checked by isFull only; loading does not enforce it, so a stored string may yield
     * more entries.
     */
    static final int MAX_BRUSHES = 8;

    private final SharedPreferences prefs;
    private final List brushes = new ArrayList();

    BrushLibrary(Context context) {
        prefs = context.getSharedPreferences("DRAW_TOOL_PICKER", Context.MODE_PRIVATE);
        String stored = prefs.getString("BrushLibrary", "");
        for (String entry : stored.split(";")) {
            String[] v = entry.split(",");
            // Entries with any other field count are dropped, but a bad number inside a nine-field
            // entry throws NumberFormatException from the constructor.
            if (v.length == 9) {
                brushes.add(new BrushSettings(Float.parseFloat(v[0]), Integer.parseInt(v[1]),
                        Integer.parseInt(v[2]), Boolean.parseBoolean(v[3]), Boolean.parseBoolean(v[4]),
                        Integer.parseInt(v[5]), Integer.parseInt(v[6]), Integer.parseInt(v[7]),
                        Integer.parseInt(v[8])));
            }
        }
    }

    int size() {
        return brushes.size();
    }

    BrushSettings get(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
        return (BrushSettings) brushes.get(index);
    }

    void remove(int index) {
        // Removes by position, so later entries shift down one index.
        brushes.remove(index);
    }

    boolean isFull() {
        return brushes.size() >= MAX_BRUSHES;
    }

    /**
     * After a save, true once the library has no room left, so the save button is hidden.
     */
    boolean hasChanges() {
        return isFull();
    }

    /**
     * Appends a brush; false when the library is full.
     */
    boolean save(float strokeWidth, int penType, int alpha, boolean customColorEnabled,
            boolean isDefault, int customColor, int colorIndex, int paletteX, int paletteY) {
        if (isFull()) {
            return false;
        }
        brushes.add(new BrushSettings(strokeWidth, penType, alpha, customColorEnabled, isDefault,
                customColor, colorIndex, paletteX, paletteY));
        return true;
    }

    void save() {
        StringBuilder sb = new StringBuilder();
        for (Object o : brushes) {
            BrushSettings b = (BrushSettings) o;
            // The field order must match the parse order v[0] to v[8], and every entry ends with
            // ';'; an example entry is "2.0,1,255,false,true,0,3,10,20;".
            sb.append(b.getStrokeWidth()).append(',').append(b.getPenType()).append(',')
                    .append(b.getAlpha()).append(',').append(b.isCustomColorEnabled()).append(',')
                    .append(b.isDefault()).append(',').append(b.getCustomColor()).append(',')
                    .append(b.getColorIndex()).append(',').append(b.getPaletteX()).append(',')
                    .append(b.getPaletteY()).append(';');
        }
        // commit writes synchronously and blocks until the string is stored.
        prefs.edit().putString("BrushLibrary", sb.toString()).commit();
    }
}
