/*
 * Consumer side of the view's draw queue. A daemon loop waits up to 100 ms for each Tool, draws it
 * while holding the surface holder's lock, and posts the canvas. It then pushes the tool's command
 * onto the history, so a command reaches the history only after its tool has drawn without error.
 * A failed draw is logged and the loop goes on; an interrupt ends the thread.
 */
package com.teltario.draw.doodleview;

import android.graphics.Canvas;
import android.util.Log;

import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.tool.Tool;

import java.util.concurrent.TimeUnit;

/**
 * Takes queued Tools from the view's drawQueue while running, draws each on the surface (a null
 * canvas still draws into the layers) and records each tool's command in the view's history.
 */
final class DrawThread extends Thread {

    /**
     * Volatile, so a write from another thread ends the loop; it must be set true before start, or
     * run exits at once.
     */
    volatile boolean running;
    private final DoodleView doodleView;

    DrawThread(DoodleView pDoodleView) {
        this.doodleView = pDoodleView;
        // As a daemon, a thread still polling does not keep the process alive.
        setDaemon(true);
    }

    @Override
    public final void run() {
        // Polls, so clearing running stops the thread within one timeout.
        while (running) {
            Tool tool;
            try {
                tool = (Tool)this.doodleView.drawQueue.poll(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the thread even while running is true.
                return;
            }
            if (tool != null) {
                try {
                    draw(tool);
                } catch (RuntimeException e) {
                    Log.e("DoodleView", "DrawThread: draw failed", e);
                }
            }
        }
    }

    final void draw(Tool tool) {
        Canvas canvas = this.doodleView.surfaceHolder.lockCanvas();
        try {
            // Locking the holder means tool drawing cannot overlap with other code that locks the
            // same object.
            synchronized (this.doodleView.surfaceHolder) {
                tool.draw(canvas);
            }
        } finally {
            // lockCanvas gives null when the surface is not available; the tool still draws, and
            // nothing is posted.
            if (canvas != null) {
                this.doodleView.surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
        Command command = tool.getCommand();
        if (command != null) {
            this.doodleView.history.push(command);
        }
    }
}
