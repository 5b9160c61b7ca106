/*
 * Lets collaborators reach a DoodleView's modes, draw queue, input handler, visual provider,
 * history, bitmap layers, pen type and ink state without the concrete class; DoodleView implements
 * each getter by returning its field.
 */
package com.teltario.draw.doodleview;

import com.teltario.draw.doodleview.history.History;
import com.teltario.draw.doodleview.tool.Tool;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.undo.ShapeSession;
import com.teltario.draw.visualmanager.VisualProvider;

/**
 * State and operations a DoodleView exposes to its collaborators.
 */
public interface DoodleViewHost {

    DoodleView.InputMode getInputMode();

    void setSelectionMode(DoodleView.SelectionMode selectionMode);

    void enqueueDraw(Tool drawTask);

    ShapeManager getInputHandler();

    VisualProvider getVisualManager();

    History getHistory();

    BitmapLayer getBaseCanvas();

    /**
     * May return null: set only while the surface exists and the current pen needs an overlay.
     */
    BitmapLayer getOverlayCanvas();

    int getPenType();

    DoodleView.SelectionMode getSelectionMode();

    boolean isHandwritingActive();

    ShapeSession getInkView();
}
