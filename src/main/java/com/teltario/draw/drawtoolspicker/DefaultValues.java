/*
 * Holds the picker's fixed stroke and eraser width tables, each listed smallest first.
 */
package com.teltario.draw.drawtoolspicker;

/**
 * Default widths: strokeWidths[2] is the picker's starting stroke width, and eraserWidths are the
 * eraser sizes a stored eraser width must match.
 */
final class DefaultValues {
    static final float[] strokeWidths = { 2.0f, 4.0f, 6.0f };

    static final float[] eraserWidths = { 10.0f, 20.0f, 30.0f };
}
