/*
 * Shows a brush without writing it into the layer: the cache is copied first, then the brush is
 * drawn directly on top.
 */
package com.teltario.draw.doodleview.renderer;

import android.graphics.Canvas;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.BitmapLayer;

public final class OverlayRenderer extends Renderer {

    public OverlayRenderer(Canvas canvas_, BitmapLayer layer_, BaseBrush brush_) {
        super(canvas_, layer_, brush_);
    }

    @Override
    protected final void drawContent() {
    }

    @Override
    public final void render() {
        drawCache();
        drawItem();
    }
}
