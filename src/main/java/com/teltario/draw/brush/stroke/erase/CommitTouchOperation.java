/*
 * Eraser touch operation that draws through the inherited renderers but builds an InsertCommand
 * only on ACTION_UP, and only when the EraserBrush model's intersectsExistingStroke returns true;
 * every other event gives null.
 */
package com.teltario.draw.brush.stroke.erase;

import android.view.MotionEvent;

import com.teltario.draw.brush.EraserBrush;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.command.InsertCommand;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.visualmanager.VisualProvider;

public final class CommitTouchOperation extends TouchOperation{

    protected EraserBrush drawTool;

    
    public CommitTouchOperation(BitmapLayer bitmapLayer, ShapeManager shapeManager, VisualProvider visualProvider, Brush brush) {
        super(bitmapLayer, shapeManager, visualProvider, brush);
        // The brush's visual must be an EraserBrush, or this cast throws ClassCastException at
        // construction.
        drawTool = (EraserBrush)drawModel;
    }
    
    @Override
    public final Command createCommand() {
        return motionEvent.getActionMasked() == MotionEvent.ACTION_UP
                && drawTool.intersectsExistingStroke() ? new InsertCommand(drawAction, controller) : null;
    }
    
}
