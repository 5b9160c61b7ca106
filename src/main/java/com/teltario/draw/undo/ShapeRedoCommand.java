/*
 * A tool that draws the input handler's shapes plus a given stroke list through HighlightRenderer.
 * Its createCommand returns a ShapeUndoCommand for the same strokes and index, or null when the
 * index is negative. getBounds returns null.
 */
package com.teltario.draw.undo;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.tool.Tool;

import java.util.List;

public class ShapeRedoCommand extends Tool {
    private DoodleViewHost host;
    private List strokes;
    private int index = -1;

    public ShapeRedoCommand(DoodleViewHost doodleView, List strokes, int index) {
        super(doodleView.getBaseCanvas(), doodleView.getInputHandler(), doodleView.getVisualManager());
        this.strokes = strokes;
        this.host = doodleView;
        this.index = index;
    }

    @Override
    public Command createCommand() {
        if (this.index >= 0) {
            return new ShapeUndoCommand(this.host, this.strokes, this.index);
        }
        return null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        new HighlightRenderer(canvas, this.host, this.strokes).render();
    }

    @Override
    public final Rect getBounds() {
        return null;
    }
}
