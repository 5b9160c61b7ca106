package com.teltario.draw.undo;

import com.teltario.draw.shape.Shape;

/**
 * A shape that stands only for the current recognition result; clearing the doodle drops it with
 * the brushes.
 */
public abstract class TemporaryShape extends Shape {
}
