/*
 * Operations of a shape-recognition session: recording steps as segmenter shapes and Style
 * strokes, building the recognized stroke list, and committing or discarding it. It also receives
 * brush events.
 */
package com.teltario.draw.undo;

import com.teltario.draw.input.BrushListener;
import com.teltario.draw.shape.style.Style;
import com.zensatro.myscript.shape.ShapeSegmenter;

import java.util.List;

public interface ShapeSession extends BrushListener {
    void setCurrentStroke(Style style);

    void flush();

    void reset();

    void addStroke(Style style);

    void removeShape(ShapeSegmenter shapeSegmenter);

    boolean isReady();

    void clearRecognizer();

    List buildStrokeList();

    List getShapes();

    List getStrokes();

    void addShape(ShapeSegmenter shapeSegmenter);

    void commitOrDiscard(boolean commit);
}
