package com.teltario.draw.doodleview;

import com.teltario.draw.doodleview.command.Command;

/**
 * Posted by DoodleView#undo(). Takes the command to undo from the history
 * and undoes it after committing any pending shape transform.
 */
final class UndoTask implements Runnable {

    final DoodleView doodleView;

    UndoTask(DoodleView pDoodleView) {
        this.doodleView = pDoodleView;
    }

    @Override
    public final void run() {
        Command undo = this.doodleView.history.undo();
        // Null means there is nothing to undo, and the pending transform is left uncommitted.
        if (undo != null) {
        	this.doodleView.inputHandler.commitTransform();
            undo.undo();
        }
    }
}
