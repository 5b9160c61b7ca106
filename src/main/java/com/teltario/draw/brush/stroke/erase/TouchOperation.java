/*
 * Base touch tool for stroke drawing: it wraps a brush, looks up its visual model once, and turns
 * each motion event into a renderer and, on lift, a command. Callers set the current MotionEvent
 * with setMotionEvent before onDraw or createCommand, because both read its masked action and
 * throw NullPointerException if none was set. DOWN and MOVE draw through an OverlayRenderer; UP
 * draws through a CanvasRenderer and yields an InsertCommand.
 */
package com.teltario.draw.brush.stroke.erase;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.teltario.draw.brush.BaseStroke;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.command.InsertCommand;
import com.teltario.draw.doodleview.renderer.CanvasRenderer;
import com.teltario.draw.doodleview.renderer.OverlayRenderer;
import com.teltario.draw.doodleview.renderer.Renderer;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.visualmanager.VisualProvider;

public class TouchOperation extends Tool {

    protected BaseStroke drawModel;

    protected Brush drawAction;

    protected MotionEvent motionEvent;
    
    public TouchOperation(BitmapLayer bitmapLayer, ShapeManager shapeManager, VisualProvider visualProvider, Brush brush) {
        super(bitmapLayer, shapeManager, visualProvider);
        this.drawAction = brush;
        drawModel = (BaseStroke)this.visualManager.obtainVisual(this.drawAction);
    }
    
    protected Renderer createDrawAction(Canvas timeLineCanvas, BitmapLayer bitmapLayer) {
        // Other actions, such as ACTION_CANCEL, return null, so onDraw skips rendering.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            return new CanvasRenderer(timeLineCanvas, bitmapLayer, drawModel);
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN
                || motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return new OverlayRenderer(timeLineCanvas, bitmapLayer, drawModel);
        } else {
            return null;
        }
    }

    @Override
    public Rect getBounds() {
        if (drawModel != null) {
            RectF dirtyRect = drawModel.getDirtyRect();
            if (dirtyRect != null) {
                // Float edges are truncated toward zero, so a dirty rect from 10.7 to 20.9 becomes
                // 10 to 20.
                return new Rect((int) dirtyRect.left, (int) dirtyRect.top, (int) dirtyRect.right, (int) dirtyRect.bottom);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas timeLineCanvas) {
        Renderer drawOperation = createDrawAction(timeLineCanvas, layer);
        if (drawOperation != null) {
        	drawOperation.render();
        }

    }

    @Override
    public Command createCommand() {
        // This gives one InsertCommand per gesture, created only on ACTION_UP.
        return motionEvent.getActionMasked() == MotionEvent.ACTION_UP ? new InsertCommand(drawAction, this.controller) : null;
    }
    
    /**
     * Only the reference is kept, so the event must still hold its action when onDraw and
     * createCommand run.
     */
    public final void setMotionEvent(MotionEvent motionEvent) {
        this.motionEvent = motionEvent;
    }
}
