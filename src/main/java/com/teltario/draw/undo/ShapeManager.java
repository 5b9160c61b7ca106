/*
 * Runs a shape-recognition session for the doodle view. Each brush use starts a RecognitionTask
 * with the shared ShapeRecognizer. Two lists, segmenter shapes and Style strokes, record
 * recognition steps, and the undo commands read and remove them by the same index. The static
 * selectedStrokes list carries the latest recognized strokes between this manager and those
 * commands, so the constructor must run before that list is used. commitOrDiscard(true) moves the
 * selection into the input handler and refreshes history, while commitOrDiscard(false) drops all
 * session state.
 */
package com.teltario.draw.undo;

import android.content.Context;

import com.teltario.draw.input.BrushListener;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.Shape;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.shape.style.Style;
import com.zensatro.myscript.shape.ShapeSegmenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShapeManager implements BrushListener, ShapeSession {
    // Strokes from the latest recognition, shared with the undo commands.
    public static List selectedStrokes;
    private ShapeRecognizer engine =
            null;
    private DoodleViewHost doodleView =
            null;
    /**
     * Style handed to ShapeResultBuilder; it stays null until setCurrentStroke is called.
     */
    private Style pendingStroke;
    private List shapes;
    private List strokes;

    public ShapeManager(DoodleViewHost doodleViewHost, Context context) {
        this.doodleView = doodleViewHost;
        this.engine = new ShapeRecognizer();
        this.shapes = new ArrayList();
        this.strokes = new ArrayList();
        selectedStrokes = new ArrayList();
        RecognizerEngine.setContext(context);
    }

    @Override
    public final void setCurrentStroke(Style style) {
        this.pendingStroke = style;
    }

    @Override
    public final void onBrushUsed(Brush brush) {
        // Every brush use starts a separate task, and the task receives no arguments.
        new RecognitionTask(this.doodleView, brush, this.engine).execute(new Void[0]);
    }

    @Override
    public final void flush() {
        if (this.engine != null) {
            this.engine.commit();
            this.engine.flush();
        }
    }

    @Override
    public final void reset() {
        if (this.engine != null) {
            // The static selection is emptied along with the step lists, so undo commands see no
            // leftover strokes.
            selectedStrokes.clear();
            this.shapes.clear();
            this.strokes.clear();
            this.engine.clear();
            this.engine.reset();
        }
    }

    @Override
    public final void addStroke(Style style) {
        this.strokes.add(style);
    }

    @Override
    public final void removeShape(ShapeSegmenter shapeSegmenter) {
        // Passes the segmenter to the recognizer's load and leaves the shapes list unchanged.
        // ShapeUndoCommand calls this with the step before the one it undoes.
        this.engine.load(shapeSegmenter);
    }

    @Override
    public final boolean isReady() {
        return RecognizerEngine.isReady();
    }

    @Override
    public final void clearRecognizer() {
        if (this.engine != null) {
            this.engine.clear();
        }
    }

    @Override
    public final List buildStrokeList() {
        // Built from the recognizer's current result and the Style last set through
        // setCurrentStroke.
        return new ShapeResultBuilder(this.engine, this.engine.getResult(), this.pendingStroke).build();
    }

    @Override
    public final List getShapes() {
        return this.shapes;
    }

    @Override
    public final List getStrokes() {
        return this.strokes;
    }

    @Override
    public final void addShape(ShapeSegmenter shapeSegmenter) {
        this.shapes.add(shapeSegmenter);
    }

    @Override
    public final void commitOrDiscard(boolean commit) {
        Shape shape;
        if (commit) {
            // A commit with nothing selected returns without touching any state, unlike the
            // discard path.
            if (selectedStrokes != null && selectedStrokes.size() > 0) {
                Iterator it = selectedStrokes.iterator();
                while (it.hasNext()) {
                    shape = (Shape) it.next();
                    // Each selected shape is removed from the input handler, and then the whole
                    // list is added in one call.
                    this.doodleView.getInputHandler().removeShape(shape);
                }
                this.doodleView.getInputHandler().addShapes(selectedStrokes);
                selectedStrokes.clear();
                clearRecognizer();
                this.doodleView.getHistory().refresh();
                return;
            } else {
                return;
            }
        }
        // The discard path empties the recognizer, the selection and both step lists, but leaves
        // the input handler as it is.
        this.engine.clear();
        selectedStrokes.clear();
        this.shapes.clear();
        this.strokes.clear();
    }
}
