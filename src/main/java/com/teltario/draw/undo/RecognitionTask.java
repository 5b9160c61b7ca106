/*
 * Runs one recognition step for a finished Brush. doInBackground flattens the brush's points into
 * x,y pairs, adds them to the ShapeRecognizer and returns a copy of the session's result.
 * onPostExecute runs on the UI thread and either keeps the plain stroke or appends the result to
 * the ink view and queues a redo command. The copy keeps the UI thread's state apart from the live
 * segmenter, which the next addStroke changes.
 */
package com.teltario.draw.undo;

import android.os.AsyncTask;
import android.util.Log;

import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.shape.brush.TouchPoint;
import com.teltario.draw.shape.style.Style;
import com.zensatro.myscript.shape.ShapeSegmenter;

import java.util.List;

/**
 * Feeds one finished stroke to the recognizer off the UI thread, then records the session's new
 * state in the ink view and highlights the recognised strokes through a ShapeRedoCommand, which
 * makes the step undoable.
 */
final class RecognitionTask extends AsyncTask<Void, Void, ShapeSegmenter> {

    private final DoodleViewHost doodleView;
    private final Brush brush;
    private final ShapeRecognizer recognizer;

    RecognitionTask(DoodleViewHost doodleView, Brush brush, ShapeRecognizer recognizer) {
        this.doodleView = doodleView;
        this.brush = brush;
        this.recognizer = recognizer;
    }

    @Override
    protected final ShapeSegmenter doInBackground(Void... params) {
        List points = brush.getPoints();
        // Two floats per point, laid out as x0, y0, x1, y1 and so on; three points give six
        // floats.
        float[] xy = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            TouchPoint p = (TouchPoint)points.get(i);
            xy[2 * i] = p.x;
            xy[2 * i + 1] = p.y;
        }
        try {
            recognizer.addStroke(xy);
            return ShapeRecognizer.copy(recognizer.getResult());
        } catch (RuntimeException e) {
            Log.w("RecognitionTask", "recognition failed", e);
            return null;
        }
    }

    @Override
    protected final void onPostExecute(ShapeSegmenter state) {
        if (state == null) {
            // Not recognised: the stroke is kept as drawn.
            doodleView.getInputHandler().addShape(brush);
            return;
        }
        Style style = new Style();
        style.setColor(brush.getColor());
        style.setStrokeWidth(brush.getStrokeWidth());
        style.setAlpha(brush.getAlpha());
        ShapeSession inkView = doodleView.getInkView();
        // Taken before addShape, so it is the list size before the new state was added; it goes to
        // the redo command as its index.
        int index = inkView.getShapes().size();
        inkView.addShape(state);
        inkView.addStroke(style);
        inkView.setCurrentStroke(style);
        List strokes = inkView.buildStrokeList();
        // selectedStrokes is static, so this replaces the selection for every user of
        // ShapeManager.
        ShapeManager.selectedStrokes.clear();
        ShapeManager.selectedStrokes.addAll(strokes);
        doodleView.enqueueDraw(new ShapeRedoCommand(doodleView, strokes, index));
    }
}
