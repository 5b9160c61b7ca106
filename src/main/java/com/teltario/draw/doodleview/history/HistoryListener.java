/*
 * Callback told whether undo or redo has become possible or impossible.
 */
package com.teltario.draw.doodleview.history;

public interface HistoryListener {
    void onUndoChanged(boolean canUndo);
    void onRedoChanged(boolean canRedo);
}
