/*
 * Touch operation that only previews: every event, ACTION_UP included, is drawn through an
 * OverlayRenderer, and no command is ever produced, so nothing is recorded from the gesture.
 */
package com.teltario.draw.brush.stroke.erase;

import android.graphics.Canvas;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.renderer.OverlayRenderer;
import com.teltario.draw.doodleview.renderer.Renderer;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.visualmanager.VisualProvider;

public final class PreviewTouchOperation extends TouchOperation {


    public PreviewTouchOperation(BitmapLayer bitmapLayer,
            ShapeManager shapeManager, VisualProvider visualProvider, Brush brush) {
        super(bitmapLayer, shapeManager, visualProvider, brush);
    }

    @Override
    protected final Renderer createDrawAction(Canvas timeLineCanvas,
            BitmapLayer bitmapLayer) {
        // Replaces the parent's choice, in which ACTION_UP would use a CanvasRenderer and actions
        // such as cancel would draw nothing.
        return new OverlayRenderer(timeLineCanvas, bitmapLayer, drawModel);
    }

    @Override
    public final Command createCommand() {
        return null;
    }
}
