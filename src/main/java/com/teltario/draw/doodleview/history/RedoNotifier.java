/*
 * Runnable carrying one listener and a flag, so a redo-availability change can be posted and
 * delivered later through onRedoChanged.
 */
package com.teltario.draw.doodleview.history;

final class RedoNotifier implements Runnable {
    final UndoHistory owner;
    final HistoryListener listener;
    final boolean value;

    RedoNotifier(UndoHistory undohistory, HistoryListener historylistener, boolean flag) {
        owner = undohistory;
        listener = historylistener;
        value = flag;
    }

    @Override
    public final void run() {
        listener.onRedoChanged(value);
    }
}
