/*
 * Pair of operations that take back and reapply one recorded edit.
 */
package com.teltario.draw.doodleview.command;

public interface Command {
    void undo();
    void redo();
}
