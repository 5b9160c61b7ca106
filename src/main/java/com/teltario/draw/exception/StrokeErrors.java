/*
 * Builds, without throwing, the RuntimeException DoodleView throws for rejected brush types,
 * naming the type in its message.
 */
package com.teltario.draw.exception;

/**
 * Factory for stroke-related exceptions.
 */
public final class StrokeErrors {

    public static RuntimeException newUnsupportedStrokeException(int pBrushType) {
        return new RuntimeException("stroke type = " + pBrushType + ", is not supported");
    }
}
