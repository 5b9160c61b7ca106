package com.teltario.draw.doodleview.history;

import com.teltario.draw.doodleview.command.Command;

/**
 * Stack of commands with separate undo and redo sides; push records a new command.
 */
public interface History {
    void push(Command cmd);
    Command undo();
    Command redo();

    void clearRedo();

    void addListener(HistoryListener listener);

    void clear();

    /**
     * Tells the listeners again whether undo and redo are available.
     */
    void refresh();
}
