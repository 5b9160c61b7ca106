/*
 * A 2D float vector whose length is computed on first use and cached. One constructor rescales a
 * direction to a given length, and the class also offers subtraction and rotation about the origin
 * through an android Matrix.
 */
package com.teltario.draw.undo;

import android.graphics.Matrix;

public final class Vector2D {
    /**
     * -1 marks the length as not yet computed, and length() fills it in.
     */
    double cachedLength = -1.0d;
    float x;
    float y;

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
        this.cachedLength = -1.0d;
    }

    // Builds the vector with the direction of (x, y) and the given length.
    public Vector2D(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        // Divides by the current length and multiplies by scale; for example, (3, 4) with scale 10
        // divides by 5 and becomes (6, 8).
        length();
        this.x = (float) (this.x / this.cachedLength * scale);
        this.y = (float) (this.y / this.cachedLength * scale);
        this.cachedLength *= scale;
    }

    public final Vector2D subtract(Vector2D other) {
        return new Vector2D(this.x - other.x, this.y - other.y);
    }

    public final double length() {
        if (this.cachedLength < 0.0d) {
            this.cachedLength = Math.sqrt((this.x * this.x) + (this.y * this.y));
        }
        return this.cachedLength;
    }

    public final float[] rotate(float degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, 0.0f, 0.0f);
        float[] result = new float[2];
        // The rotated point goes into a new two-element array, and this vector's x and y are left
        // unchanged.
        matrix.mapPoints(result, new float[]{this.x, this.y});
        return result;
    }
}
