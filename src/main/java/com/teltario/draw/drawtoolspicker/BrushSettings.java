/*
 * Immutable values for one saved brush, read by BrushAdapter to pick the icon, paint style and
 * preview color. The single constructor assigns all nine fields, so the field initializers are
 * always overwritten.
 */
package com.teltario.draw.drawtoolspicker;

final class BrushSettings {
    private float mStrokeWidth = DefaultValues.strokeWidths[2];
    
    /**
     * BrushAdapter maps values 1 to 6 to an icon and a paint style, and leaves other values
     * without either.
     */
    private int penType = 1;
    
    /**
     * Applied to the preview only for pen type 5.
     */
    private int alpha = 95;
    private boolean customColorEnabled = false;
    private boolean isDefault = false;
    private int customColor = -1;
    /**
     * Index into BrushAdapter.PRESET_COLORS, used only while customColorEnabled is false.
     */
    private int colorIndex = 0;
    private int paletteX = 0;
    private int paletteY = 0;

    public BrushSettings(float strokeWidth, int penType, int alpha, boolean customColorEnabled, boolean isDefault, int customColor, int colorIndex, int paletteX, int paletteY) {
        this.mStrokeWidth = strokeWidth;
        this.penType = penType;
        this.alpha = alpha;
        this.customColorEnabled = customColorEnabled;
        this.isDefault = isDefault;
        this.customColor = customColor;
        this.colorIndex = colorIndex;
        this.paletteX = paletteX;
        this.paletteY = paletteY;
    }

    public final int getPenType() {
        return penType;
    }

    public final int getAlpha() {
        return alpha;
    }

    public final boolean isCustomColorEnabled() {
        return customColorEnabled;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final int getCustomColor() {
        return customColor;
    }

    public final int getColorIndex() {
        return colorIndex;
    }

    public final int getPaletteX() {
        return paletteX;
    }

    public final int getPaletteY() {
        return paletteY;
    }

    public final float getStrokeWidth() {
        return mStrokeWidth;
    }
}
