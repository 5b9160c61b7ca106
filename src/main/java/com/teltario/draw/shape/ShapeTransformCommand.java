/*
 * Records a shape together with its matrices before and after a selection transform, and passes
 * the layer, shape manager and visual provider on to CacheTool.
 */
package com.teltario.draw.shape;

import android.graphics.Matrix;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.tool.CacheTool;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.visualmanager.VisualProvider;

public final class ShapeTransformCommand extends CacheTool {

    protected Shape shape;
    protected Matrix startMatrix = null;
    protected Matrix endMatrix = null;

    /**
     * Both matrices are kept by reference. ShapeController passes its selection matrix as the
     * start and a fresh copy of the shape's matrix as the end.
     */
    public ShapeTransformCommand(BitmapLayer layer, ShapeManager manager, VisualProvider visualProvider, Shape shape, Matrix startMatrix, Matrix endMatrix) {

        super(layer, manager, visualProvider);
        this.shape = shape;
        this.startMatrix = startMatrix;
        this.endMatrix = endMatrix;
    }

    @Override
    public final Command createCommand() {
        return null;
    }
}
