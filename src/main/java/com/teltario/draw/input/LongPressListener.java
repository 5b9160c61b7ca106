/*
 * Marker interface with no methods; ShapeController implements it and registers itself with its
 * LongPressDetector.
 */
package com.teltario.draw.input;

public interface LongPressListener {
}
