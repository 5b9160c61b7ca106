/*
 * Mirrors the doodle history onto the undo and redo buttons. Each icon is swapped through
 * updateButtonIcon, and each button is enabled only while its action is available.
 */
package com.teltario.instantpage.view;

import com.teltario.draw.doodleview.history.HistoryListener;

final class UndoRedoStateListener implements HistoryListener {
    final NoteKeyboardController controller;

    UndoRedoStateListener(NoteKeyboardController controller) {
        this.controller = controller;
    }

    @Override
    public final void onUndoChanged(boolean allowUndo) {
        controller.updateButtonIcon(controller.undoButton, allowUndo);
        controller.undoButton.setEnabled(allowUndo);
    }

    @Override
    public final void onRedoChanged(boolean allowRedo) {
        controller.updateButtonIcon(controller.redoButton, allowRedo);
        controller.redoButton.setEnabled(allowRedo);
    }
}
