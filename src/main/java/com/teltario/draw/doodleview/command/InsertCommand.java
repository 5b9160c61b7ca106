/*
 * Records that a shape was added: redo hands the shape to the shape manager through addShape, and
 * undo takes the same shape out again through removeShapeNotify.
 */
package com.teltario.draw.doodleview.command;

import com.teltario.draw.shape.Shape;
import com.teltario.draw.input.ShapeManager;

public final class InsertCommand implements Command {

    // Internal variables
    protected Shape item;
    protected ShapeManager controller;

    // Initialize object
    public InsertCommand(Shape item_, ShapeManager controller_) {
        this.item = item_;
        this.controller = controller_;
    }

    // ** Execute
    @Override
    public final void redo() {
        this.controller.addShape(item);
    }

    // ** Un-execute
    @Override
    public final void undo() {
        // Passes true as the second argument, the same value RemoveCommand uses when it removes a
        // shape.
        this.controller.removeShapeNotify(item, true);
    }
}
