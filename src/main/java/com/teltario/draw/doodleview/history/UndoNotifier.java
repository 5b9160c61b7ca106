/*
 * Runnable carrying one listener and a flag, so an undo-availability change can be posted and
 * delivered later through onUndoChanged.
 */
package com.teltario.draw.doodleview.history;

final class UndoNotifier implements Runnable {
    final UndoHistory owner;
    final HistoryListener listener;
    final boolean value;

    UndoNotifier(UndoHistory undohistory, HistoryListener historylistener, boolean flag) {
        owner = undohistory;
        listener = historylistener;
        value = flag;
    }

    @Override
    public final void run() {
        listener.onUndoChanged(value);
    }
}
