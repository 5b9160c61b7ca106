package com.teltario.draw.doodleview.renderer;

import android.graphics.Canvas;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.BitmapLayer;

public final class CanvasRenderer extends Renderer {

    public CanvasRenderer(Canvas canvas_, BitmapLayer doodleView_, BaseBrush renderer_) {
        super(canvas_, doodleView_, renderer_);
    }

    @Override
    protected final void drawContent() {
        if (this.doodleView != null) {
            Canvas localCanvas = this.doodleView.getCanvas();
            this.renderer.draw(localCanvas);
        }
    }

    @Override
    public final void render() {
        // The brush goes into the layer first, so the copied bitmap already contains it.
        drawContent();
        drawCache();
    }

}
