package com.teltario.draw.doodleview;

import com.teltario.draw.brush.BaseStroke;
import com.teltario.draw.shape.brush.Brush;

/**
 * Posted when the pen type changes. Creates the overlay layer if the
 * current pen's renderer needs one, otherwise releases it.
 */
final class DoodleViewRefreshTask implements Runnable {

    final DoodleView doodleView;

    DoodleViewRefreshTask(DoodleView pDoodleView) {
        this.doodleView = pDoodleView;
    }

    @Override
    public final void run() {
        // Without a surface there are no layers; surfaceCreated makes the overlay for the pen.
        if (this.doodleView.baseCanvas == null) {
            return;
        }
        Brush mypen = new Brush(this.doodleView.penType);
        // Under the lock the draw thread draws under, so the overlay is not recycled in mid-draw.
        synchronized (this.doodleView.surfaceHolder) {
            if (((BaseStroke)mypen.createRenderer(this.doodleView.getContext(), this.doodleView)).needsOverlay()) {
                if (this.doodleView.overlayCanvas != null) {
                    this.doodleView.overlayCanvas.recycle();
                }
            	this.doodleView.overlayCanvas = new BitmapLayer(this.doodleView.getWidth(), this.doodleView.getHeight());
            } else {
                if (this.doodleView.overlayCanvas != null) {
                    this.doodleView.overlayCanvas.recycle();
                }

                this.doodleView.overlayCanvas = null;
            }
        }
    }
}
