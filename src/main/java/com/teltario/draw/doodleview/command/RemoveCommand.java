/*
 * Mirror of InsertCommand for a deleted shape: redo removes it from the shape manager again, and
 * undo puts it back with addShape.
 */
package com.teltario.draw.doodleview.command;

import com.teltario.draw.shape.Shape;
import com.teltario.draw.input.ShapeManager;

public final class RemoveCommand implements Command {

    // Internal variables
    protected Shape item;
    protected ShapeManager controller;

    // Initialize object
    public RemoveCommand(Shape item_, ShapeManager controller_) {
        this.item = item_;
        this.controller = controller_;
    }

    // ** Execute
    @Override
    public final void redo() {
        // Acts on the same stored shape reference on every call, so repeated undo and redo move
        // one shape object in and out.
        this.controller.removeShapeNotify(this.item, true);
    }

    // ** Un-execute
    @Override
    public final void undo() {
        this.controller.addShape(this.item);
    }
}
