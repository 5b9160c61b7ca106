/*
 * Undoes and redoes one recognition step, stored at index in the ink view's shape and stroke
 * lists. undo takes the step's strokes out of the input handler when all of them are present. It
 * then rolls the session back to the previous step, or clears it at step 0, queues a draw, and
 * keeps the removed segmenter and Style. redo must follow undo, because it appends those saved
 * entries again. It then either returns the strokes to the input handler or shows them again as
 * the selection, depending on what undo did.
 */
package com.teltario.draw.undo;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.tool.CacheTool;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.shape.style.Style;
import com.zensatro.myscript.shape.ShapeSegmenter;

import java.util.List;

public final class ShapeUndoCommand implements Command {
    /**
     * Set by undo when every stroke of the step was in the input handler and was removed; redo
     * then puts them back there.
     */
    private boolean listRemoved = false;
    private DoodleViewHost doodleView;

    /**
     * stroke and shape hold the entries undo removes at index so redo can append them again; both
     * stay null until undo has run.
     */
    private Style stroke;
    private List strokes;
    private ShapeSegmenter shape = null;
    private int index = -1;

    public ShapeUndoCommand(DoodleViewHost doodleView, List strokes, int index) {
        this.strokes = strokes;
        this.doodleView = doodleView;
        this.index = index;
    }

    @Override
    public final void redo() {
        if (this.index >= 0) {
            Tool cacheTool;
            if (this.listRemoved) {
                // This path restores the strokes to the input handler, empties the selection and
                // recognizer, and appends the saved step to the session lists.
                cacheTool = new CacheTool(this.doodleView.getBaseCanvas(), this.doodleView.getInputHandler(), this.doodleView.getVisualManager());
                this.doodleView.enqueueDraw(cacheTool);
                this.doodleView.getInputHandler().addShapes(this.strokes);
                ShapeManager.selectedStrokes.clear();
                this.doodleView.getInkView().clearRecognizer();
                this.doodleView.getInkView().addShape(this.shape);
                this.doodleView.getInkView().addStroke(this.stroke);
                return;
            }
            // Otherwise a disabled ShapeRedoCommand is queued to draw the strokes over the shapes,
            // and the strokes become the selection again.
            cacheTool = new ShapeRedoCommand(this.doodleView, this.strokes, this.index);
            cacheTool.setEnabled(false);
            this.doodleView.enqueueDraw(cacheTool);
            ShapeManager.selectedStrokes.clear();
            ShapeManager.selectedStrokes.addAll(this.strokes);
            this.doodleView.getInkView().addShape(this.shape);
            // Reads back the entry at index, loads it into the recognizer and makes its Style
            // current. The entry at index is the re-appended step only when undo removed the last
            // entry; for example, with three steps and index 2, the lists go from 3 to 2 entries
            // and back to 3.
            this.doodleView.getInkView().removeShape((ShapeSegmenter) this.doodleView.getInkView().getShapes().get(this.index));
            this.doodleView.getInkView().addStroke(this.stroke);
            this.doodleView.getInkView().setCurrentStroke((Style) this.doodleView.getInkView().getStrokes().get(this.index));
        }
    }

    @Override
    public final void undo() {
        if (this.index >= 0) {
            // If every stroke of this step is in the input handler, they are taken out, and
            // listRemoved tells redo to return them there.
            if (this.doodleView.getInputHandler().getShapes().containsAll(this.strokes)) {
                this.listRemoved = true;
                this.doodleView.getInputHandler().removeShapes(this.strokes);
            }
            ShapeDrawTool drawTool;
            Tool cacheTool;
            // Step 0 has no earlier step, so the recognizer and selection are emptied and a
            // CacheTool is queued.
            if (this.index == 0) {
                this.doodleView.getInkView().clearRecognizer();
                ShapeManager.selectedStrokes.clear();
                cacheTool = new CacheTool(this.doodleView.getBaseCanvas(), this.doodleView.getInputHandler(), this.doodleView.getVisualManager());
                this.doodleView.enqueueDraw(cacheTool);
            } else {
                // Rolls back to step index - 1. For example, undoing index 2 loads the segmenter
                // at 1, makes the Style at 1 current, rebuilds the stroke list, queues a
                // ShapeDrawTool for it and makes it the selection.
                this.doodleView.getInkView().removeShape((ShapeSegmenter) this.doodleView.getInkView().getShapes().get(this.index - 1));
                this.doodleView.getInkView().setCurrentStroke((Style) this.doodleView.getInkView().getStrokes().get(this.index - 1));
                List buildStrokeList = this.doodleView.getInkView().buildStrokeList();
                drawTool = new ShapeDrawTool(this.doodleView, buildStrokeList, this.index);
                this.doodleView.enqueueDraw(drawTool);
                ShapeManager.selectedStrokes.clear();
                ShapeManager.selectedStrokes.addAll(buildStrokeList);
            }
            // Both lists must have more than index entries; the same index is removed from each to
            // keep them aligned, after saving the entries for redo.
            this.shape = (ShapeSegmenter) this.doodleView.getInkView().getShapes().get(this.index);
            this.doodleView.getInkView().getShapes().remove(this.index);
            this.stroke = (Style) this.doodleView.getInkView().getStrokes().get(this.index);
            this.doodleView.getInkView().getStrokes().remove(this.index);
        }
    }
}
