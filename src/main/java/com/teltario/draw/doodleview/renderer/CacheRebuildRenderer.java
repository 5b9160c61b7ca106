/*
 * Redraws the whole shape list into the layer's bitmap, then copies that bitmap onto the target
 * canvas.
 */
package com.teltario.draw.doodleview.renderer;

import android.graphics.Canvas;
import android.util.Log;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.visualmanager.VisualProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheRebuildRenderer extends Renderer {

    protected List items;
    protected VisualProvider visualManager;

    public CacheRebuildRenderer(Canvas canvas_, BitmapLayer layer_, List items_, VisualProvider visualMgr_) {
        // There is no single brush because the content comes from the list, so drawItem would draw
        // nothing here.
        super(canvas_, layer_, null);

        this.items = items_;
        this.visualManager = visualMgr_;
    }

    @Override
    protected final void drawContent() {
        if ((this.items != null) && (this.layer != null)) {
            Log.i("DrawStrategy3", "updateCache");
            // Clearing first makes removed shapes disappear; without it, their old pixels would
            // stay under the redrawn shapes.
            this.layer.clearCanvas();
            Canvas localCanvas = this.layer.getCanvas();
            // Iterates over a copy, so the shape collection can change during the redraw without
            // disturbing this loop.
            Iterator shapeIterator = new ArrayList(this.items).iterator();
            while (shapeIterator.hasNext()) {
                Shape currentShape = (Shape) shapeIterator.next();
                // A shape whose brush lookup or drawing throws is skipped, and the remaining
                // shapes are still drawn.
                try {
                    BaseBrush localBaseBrush = this.visualManager.obtainVisual(currentShape);
                    localBaseBrush.draw(localCanvas);
                } catch (Exception ex) {
                }
            }
        }
    }

    @Override
    public final void render() {
        drawContent();
        drawCache();
    }

}
