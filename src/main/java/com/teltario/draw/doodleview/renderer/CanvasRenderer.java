/*
 * Draws one brush into the layer's bitmap, so the stroke stays in the cache, then copies the
 * updated bitmap onto the target canvas.
 */
package com.teltario.draw.doodleview.renderer;

import android.graphics.Canvas;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.BitmapLayer;

public final class CanvasRenderer extends Renderer {

    public CanvasRenderer(Canvas canvas_, BitmapLayer layer_, BaseBrush renderer_) {
        super(canvas_, layer_, renderer_);
    }

    @Override
    protected final void drawContent() {
        if (this.layer != null) {
            Canvas localCanvas = this.layer.getCanvas();
            // Needs a non-null brush whenever a layer is given.
            this.renderer.draw(localCanvas);
        }
    }

    @Override
    public final void render() {
        drawContent();
        drawCache();
    }

}
