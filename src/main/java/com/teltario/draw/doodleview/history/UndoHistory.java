package com.teltario.draw.doodleview.history;

import android.os.Handler;

import com.teltario.draw.doodleview.command.Command;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Two deques of commands whose last element is the top. The history only moves commands between
 * them and never calls undo() or redo() on them.
 */
public final class UndoHistory implements History {
    private Deque undoStack = new LinkedList();
    private Deque redoStack = new LinkedList();
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so this must be built on a
     * Looper thread, and callbacks run there later.
     */
    private Handler mHandler = new Handler();
    private List listeners = new ArrayList();

    public UndoHistory() {
    }

    /**
     * Add COMMAND to undo-stack, and notify listeners if necessary.
     *
     * @param command          Target command
     * @param preserveRedoList Determine if re-do stack should be cleared
     */
    private void addCommand(Command command, boolean preserveRedoList) {
        synchronized (undoStack) {
            if (command != null) {
                // Only notify listeners when stack became non-empty
                boolean notify = undoStack.isEmpty();
                undoStack.addLast(command);

                if (notify) {
                    this.notifyUndoChanged(true);
                }

                if (!preserveRedoList) {
                    // Now we no longer can redo
                    clearRedo();
                }
            }
        }
    }

    private void notifyRedoChanged(final boolean value) {
        // Posts one notifier per listener instead of calling it inline; the posts run in
        // registration order.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); mHandler.post(new RedoNotifier(this, (HistoryListener) iterator.next(), value)))
            ;
    }

    private void notifyUndoChanged(final boolean value) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); mHandler.post(new UndoNotifier(this, (HistoryListener) iterator.next(), value)))
            ;
    }

    /**
     * Add a command to end of the stack
     *
     * @param cmd A Draw.Doodle Command object
     */
    @Override
    public final void push(Command cmd) {
        // Any newly pushed command discards all pending redo entries.
        this.addCommand(cmd, false);
    }

    /**
     * Undo an action
     */
    @Override
    public final Command undo() {
        Command command = null;

        synchronized (undoStack) {
            if (!undoStack.isEmpty()) {
                // Pops the most recent command and moves it to the redo side.
                command = (Command) undoStack.removeLast();

                if (undoStack.isEmpty()) {
                    notifyUndoChanged(false);
                }

                synchronized (redoStack) {
                    // Listeners hear true only when the redo stack goes from empty to non-empty.
                    boolean notify = redoStack.isEmpty();

                    redoStack.addLast(command);

                    if (notify) {
                        notifyRedoChanged(true);
                    }
                }
            }
        }
        // This is null when there was nothing to undo; the caller applies the command itself.
        return command;
    }

    /**
     * Redo an action
     */
    @Override
    public final Command redo() {
        Command command = null;

        synchronized (redoStack) {
            if (!redoStack.isEmpty()) {
                command = (Command) redoStack.removeLast();

                if (redoStack.isEmpty()) {
                    notifyRedoChanged(false);
                }
                // Passing true keeps the remaining redo entries, so redoing several steps in a row
                // still works.
                addCommand(command, true);
            }
        }
        return command;
    }

    /**
     * Perform clear action on re-do stack
     */
    @Override
    public final void clearRedo() {
        // Clear re-do stack
        if (redoStack.size() > 0) {
            // Listeners hear false only when entries were actually dropped.
            redoStack.clear();

            notifyRedoChanged(false);
        }
    }

    /**
     * Add a listener to this history stack. Notification will be sent when the
     * state of re-do or un-do stack changes
     *
     * @param listener Receiver of notifications
     */
    @Override
    public final void addListener(HistoryListener listener) {
        listeners.add(listener);
    }

    /**
     * Empty both undo and re-do stack
     */
    @Override
    public final void clear() {
        // Clears the redo side first, then the undo side; each side notifies false only if it held
        // entries.
        clearRedo();
        // Clear un-do stack
        if (undoStack.size() > 0) {
            undoStack.clear();

            notifyUndoChanged(false);
        }
    }

    @Override
    public final void refresh() {
        notifyUndoChanged(!undoStack.isEmpty());
        notifyRedoChanged(!redoStack.isEmpty());
    }
}
