/*
 * Callback through which ShapeController hands a finished stroke to listeners while handwriting is
 * active.
 */
package com.teltario.draw.input;

import com.teltario.draw.shape.brush.Brush;

public interface BrushListener {

	void onBrushUsed(Brush brush);
}
