package com.teltario.draw.doodleview;

import com.teltario.draw.doodleview.tool.Tool;

/**
 * {@link Runnable} that hands a {@link Tool} to {@link DrawThread#draw(Tool)}.
 */
final class QueuedDrawTask implements Runnable {

    final DrawThread drawThread;
    final Tool command;

    QueuedDrawTask(DrawThread pDrawThread, Tool pCommand) {
        this.drawThread = pDrawThread;
        this.command = pCommand;
    }

    @Override
    public final void run() {
        // Draws on whichever thread runs this task, not necessarily the draw thread.
        this.drawThread.draw(this.command);
    }
}
