/*
 * Tool for adding one shape. The shape's brush is looked up once at construction. Each draw paints
 * that brush into the layer cache and shows it. The command records the shape as an insertion.
 */
package com.teltario.draw.doodleview.tool;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.command.InsertCommand;
import com.teltario.draw.doodleview.renderer.CanvasRenderer;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.visualmanager.VisualProvider;

public class PaintTool extends Tool {

    // Variables
    private InsertCommand command;

    // Shape to be drawn
    protected Shape item;
    // Brush for drawing shape
    private BaseBrush renderer;

    // Initialize object
    public PaintTool(BitmapLayer layer_, ShapeManager controller_, VisualProvider visualManager_, Shape item_) {
        super(layer_, controller_, visualManager_);

        // visualManager is set by super(...) and item is set here, so both must come before the
        // brush lookup below.
        this.item = item_;

        // Obtain the renderer
        this.renderer = this.visualManager.obtainVisual(this.item);
    }

    @Override
    public final Rect getBounds() {
        // Stays null when there is no brush or when the brush reports no dirty area.
        Rect dirtyRect = null;
        if ((this.renderer != null)) {
            RectF localRectF = this.renderer.getDirtyRect();
            if ((localRectF != null)) {
                // Casting truncates toward zero; for example, a dirty RectF of (10.7, 4.2, 20.9,
                // 8.5) becomes Rect(10, 4, 20, 8).
                dirtyRect = new Rect((int) localRectF.left, (int) localRectF.top, (int) localRectF.right, (int) localRectF.bottom);
            }
        }
        return dirtyRect;
    }

    @Override
    public Command createCommand() {
        // Builds a new command on each call, and the field keeps only the latest one.
        this.command = new InsertCommand(this.item, this.controller);
        return this.command;
    }

    /**
     * Each draw adds the brush into the layer bitmap through CanvasRenderer before the bitmap is
     * shown.
     */
    @Override
    protected final void onDraw(Canvas canvas_) {
        // Render
        new CanvasRenderer(canvas_, this.layer, this.renderer).render();
    }

}
