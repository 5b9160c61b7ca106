/*
 * Tool whose drawing rebuilds the layer cache from every shape the shape manager holds, then shows
 * it. It yields no command and no dirty bounds, so callers get null for both.
 */
package com.teltario.draw.doodleview.tool;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.renderer.CacheRebuildRenderer;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.visualmanager.VisualProvider;

public class CacheTool extends Tool {

    public CacheTool(BitmapLayer layer, ShapeManager controller, VisualProvider visualMgr) {
        super(layer, controller, visualMgr);
    }

    @Override
    public final Rect getBounds() {
        return null;
    }

    @Override
    public Command createCommand() {
        return null;
    }

    /**
     * Draw the cache rebuild tool
     */
    @Override
    protected final void onDraw(Canvas canvas_) {
        // Builds a fresh renderer on each draw, so it reads the shape list as it is at that
        // moment.
        new CacheRebuildRenderer(canvas_, this.layer, this.controller.getShapes(), this.visualManager).render();
    }

}
