/*
 * A ShapeRedoCommand that redraws the recognised strokes but produces no command of its own.
 */
package com.teltario.draw.undo;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.command.Command;

import java.util.List;

/**
 * Highlights recognised strokes while an entry is undone; it records nothing, so the redo side
 * stays intact.
 */
final class ShapeDrawTool extends ShapeRedoCommand {

    ShapeDrawTool(DoodleViewHost doodleView, List strokes, int index) {
        super(doodleView, strokes, index);
    }

    @Override
    public final Command createCommand() {
        // Returning null means this draw yields no command.
        return null;
    }
}
