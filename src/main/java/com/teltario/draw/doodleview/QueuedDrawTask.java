package com.teltario.draw.doodleview;

import com.teltario.draw.doodleview.tool.Tool;

/**
 * {@link Runnable} that hands a {@link Tool} to {@link DrawThread#draw(Tool)}.
 */
final class QueuedDrawTask implements Runnable {

    final DrawThread drawThread;
    final Tool tool;

    QueuedDrawTask(DrawThread pDrawThread, Tool pTool) {
        this.drawThread = pDrawThread;
        this.tool = pTool;
    }

    @Override
    public final void run() {
        // Draws on whichever thread runs this task, not necessarily the draw thread.
        this.drawThread.draw(this.tool);
    }
}
