/*
 * Draws like CacheTool by rebuilding the cache from all shapes, but its command removes the given
 * shape, so the removal can be undone through RemoveCommand.
 */
package com.teltario.draw.doodleview.tool;

import com.teltario.draw.shape.Shape;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.command.RemoveCommand;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.visualmanager.VisualProvider;

public final class ItemTool extends CacheTool {

    // Internal variables
    protected Shape item;

    // Initialize object
    public ItemTool(BitmapLayer layer, ShapeManager controller, VisualProvider visualManager, Shape item_) {
        super(layer, controller, visualManager);

        this.item = item_;
    }

    @Override
    public final Command createCommand() {
        // Builds a new command for the same shape on each call.
        return new RemoveCommand(this.item, this.controller);
    }
}
