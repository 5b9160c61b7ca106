/*
 * Redraws a layer with the shapes from the host's input handler, then a supplied stroke list on
 * top, each drawn through the host's visual manager, and finally draws the cache. render does
 * nothing when the list is null or empty. Otherwise it clears the layer first, so the result
 * replaces whatever was there before.
 */
package com.teltario.draw.undo;

import android.graphics.Canvas;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.renderer.Renderer;
import com.teltario.draw.shape.Shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HighlightRenderer extends Renderer {
    List strokes;
    DoodleViewHost host;

    /**
     * The super call gets the host's base canvas; host is kept for the input handler and
     * visual manager.
     */
    public HighlightRenderer(Canvas canvas, DoodleViewHost host, List strokes) {
        super(canvas, host.getBaseCanvas(), null);
        this.strokes = strokes;
        this.host = host;
    }

    @Override
    protected final void drawContent() {
        // Iterating over a copy means a change to the shared list during drawing cannot break the
        // iteration.
        Iterator it = new ArrayList(strokes).iterator();
        while (it.hasNext()) {
            Shape shape = (Shape) it.next();
            Canvas attacher = layer.getCanvas();
            host.getVisualManager().obtainVisual(shape).draw(attacher);
        }
    }

    @Override
    public final void render() {
        if (strokes != null && strokes.size() > 0) {
            layer.clearCanvas();
            Canvas canvas = layer.getCanvas();
            Iterator it = host.getInputHandler().getShapes().iterator();
            while (it.hasNext()) {
                host.getVisualManager().obtainVisual((Shape) it.next()).draw(canvas);
            }
            drawContent();
            drawCache();
        }
    }
}
