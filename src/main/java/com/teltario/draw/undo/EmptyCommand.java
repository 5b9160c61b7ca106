/*
 * A paint tool whose createCommand returns null, so using it produces no command. The constructor
 * only passes the bitmap layer, shape manager, visual provider and shape on to PaintTool.
 */
package com.teltario.draw.undo;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.tool.PaintTool;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.visualmanager.VisualProvider;

// Paint tool that records nothing in the undo history.
public final class EmptyCommand extends PaintTool {
    public EmptyCommand(BitmapLayer bitmapLayer, ShapeManager inputHandler, VisualProvider visualProvider, Shape shape) {
        super(bitmapLayer, inputHandler, visualProvider, shape);
    }

    @Override
    public final Command createCommand() {
        return null;
    }
}
