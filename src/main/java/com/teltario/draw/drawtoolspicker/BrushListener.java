/*
 * Callbacks for brush selection, brush removal, and drawing a brush's preview with a prepared
 * paint.
 */
package com.teltario.draw.drawtoolspicker;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface BrushListener {
    public void onBrushSelected(BrushSettings brushSettings);

    public void onBrushRemoved();

    public void draw(Canvas previewCanvas, Paint paint, int penType);
}
