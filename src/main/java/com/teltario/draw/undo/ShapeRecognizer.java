/*
 * Wraps one analyzer and one segmenter from the shared engine, opened lazily by any method that
 * needs them. addStroke and flush put ink into the segmenter and bind it to the analyzer for
 * recognition. getResult exposes the live segmenter, load swaps in a clone of a saved state, and
 * reset disposes both objects so the next call opens them again.
 */
package com.teltario.draw.undo;

import com.zensatro.myscript.engine.b;
import com.zensatro.myscript.internal.shape.ShapeDocumentBinder;
import com.zensatro.myscript.internal.shape.ShapeOperations;
import com.zensatro.myscript.shape.ShapeAnalyzer;
import com.zensatro.myscript.shape.ShapeSegmenter;

/**
 * One recognition session on the shared engine: a segmenter that holds the ink and its
 * recognised segments, and the analyzer that recognises it. Its engine objects are made on first
 * use, which comes only once the engine is ready.
 */
public final class ShapeRecognizer {

    private ShapeAnalyzer analyzer;
    private ShapeSegmenter document;

    /**
     * Cloning keeps a saved state unchanged when more strokes are added to the live segmenter; a
     * segmenter that cannot be cloned causes IllegalStateException.
     */
    static ShapeSegmenter copy(ShapeSegmenter segmenter) {
        try {
            return (ShapeSegmenter)segmenter.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open() {
        // analyzer and document are created and released together, so checking analyzer alone
        // covers both.
        if (analyzer == null) {
            // This is null until RecognizerEngine.isReady has succeeded.
            b engine = RecognizerEngine.getEngine();
            analyzer = ShapeAnalyzer.create(engine);
            document = ShapeSegmenter.create(engine);
        }
    }

    /**
     * Opens the session on the engine.
     */
    public final void commit() {
        open();
    }

    /**
     * Recognises the ink the session holds.
     */
    public final void flush() {
        open();
        ShapeDocumentBinder.bindDocument(analyzer, document);
    }

    /**
     * Drops the session's ink.
     */
    public final void clear() {
        // Before the session opens there is no ink to clear.
        if (document != null) {
            ShapeOperations.clearShapes(document);
        }
    }

    /**
     * Releases the engine objects; the next use opens a new session.
     */
    public final void reset() {
        if (analyzer != null) {
            document.dispose();
            analyzer.dispose();
            document = null;
            analyzer = null;
        }
    }

    /**
     * Makes a copy of an earlier state the session's ink.
     */
    public final void load(ShapeSegmenter saved) {
        open();
        // The current segmenter is disposed before it is replaced, so no earlier result from
        // getResult may still be in use.
        document.dispose();
        document = copy(saved);
    }

    /**
     * The session's ink with its recognised segments; null before the session opens.
     */
    public final ShapeSegmenter getResult() {
        return document;
    }

    /**
     * Adds one finished stroke, as x,y pairs, and recognises the ink again.
     */
    final void addStroke(float[] xy) {
        open();
        // The same array is passed as both coordinate arguments, with xy.length / 2 as the point
        // count; six floats give a count of 3.
        ShapeOperations.setPoints(document, xy, xy, xy.length / 2);
        flush();
    }
}
