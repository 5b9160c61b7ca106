package com.teltario.draw.doodleview;

import com.teltario.draw.doodleview.command.Command;

/**
 * Posted by DoodleView#redo(). Takes the command to redo from the history
 * and redoes it after committing any pending shape transform.
 */
final class RedoTask implements Runnable {

    final DoodleView doodleView;

    RedoTask(DoodleView pDoodleView) {
        this.doodleView = pDoodleView;
    }

    @Override
    public final void run() {
        Command redo = this.doodleView.history.redo();
        // Null means there is nothing to redo, and the pending transform is left as it is.
        if (redo != null) {
        	this.doodleView.inputHandler.commitTransform();
            redo.redo();
        }
    }
}
