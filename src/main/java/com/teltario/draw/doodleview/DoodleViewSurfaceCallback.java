/*
 * Ties the bitmap layers and the draw thread to the surface's lifetime. Creation allocates the
 * base layer, makes or drops the overlay for the current pen and starts a new DrawThread; a change
 * rebuilds both layers at the view's size and queues a CacheTool; destruction stops and joins the
 * thread before recycling the layers. Layer replacement in surfaceChanged happens under the
 * surfaceHolder lock shared with DoodleViewRefreshTask.
 */
package com.teltario.draw.doodleview;

import android.util.Log;
import android.view.SurfaceHolder;

import com.teltario.draw.brush.BaseStroke;
import com.teltario.draw.doodleview.tool.CacheTool;
import com.teltario.draw.shape.brush.Brush;

/**
 * Handles surface lifecycle events for DoodleView.
 * Allocates/releases back buffers and starts/stops the draw thread.
 */
final class DoodleViewSurfaceCallback implements SurfaceHolder.Callback {

    final DoodleView doodleView;

    DoodleViewSurfaceCallback(DoodleView pDoodleView) {
        this.doodleView = pDoodleView;
    }

    /**
     * The old base layer is discarded with its pixels, so the shapes must be redrawn into the new
     * one.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
        // Holds the lock the draw thread draws under, so no layer is recycled in mid-draw.
        synchronized (this.doodleView.surfaceHolder) {
            if (this.doodleView.baseCanvas != null) {
            	this.doodleView.baseCanvas.recycle();
            	this.doodleView.baseCanvas = null;
            }

            // Sized from the view's getWidth and getHeight, not from the pWidth and pHeight passed
            // in.
            this.doodleView.baseCanvas = new BitmapLayer(this.doodleView.getWidth(), this.doodleView.getHeight());
            if (this.doodleView.overlayCanvas != null) {
            	this.doodleView.overlayCanvas.recycle();
            	this.doodleView.overlayCanvas = null;
            }

            // A throwaway Brush of the current pen type is asked for a renderer only to learn
            // whether an overlay layer is needed.
            Brush mypen = new Brush(this.doodleView.penType);
            if (((BaseStroke)mypen.createRenderer(this.doodleView.getContext(), this.doodleView)).needsOverlay()) {
            	this.doodleView.overlayCanvas = new BitmapLayer(this.doodleView.getWidth(), this.doodleView.getHeight());
            } else {
                if (this.doodleView.overlayCanvas != null) {
                	this.doodleView.overlayCanvas.recycle();
                }
                this.doodleView.overlayCanvas = null;
            }
        }

        // Queued after the lock is released and after the layers are replaced, so the task holds
        // the new base layer together with the input handler and visual manager it draws from.
        CacheTool mTask = new CacheTool(this.doodleView.baseCanvas, this.doodleView.inputHandler, this.doodleView.visualManager);
        this.doodleView.enqueueDraw(mTask);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder pHolder) {
        Log.i("DoodleView", "DoodleView:width" + this.doodleView.getWidth());
        Log.i("DoodleView", "DoodleView:height" + this.doodleView.getHeight());
        // An existing base layer is kept, so its pixels survive into the new surface.
        if (this.doodleView.baseCanvas == null) {
        	this.doodleView.baseCanvas = new BitmapLayer(this.doodleView.getWidth(), this.doodleView.getHeight());
        }

        Brush mypen = new Brush(this.doodleView.penType);
        if (((BaseStroke)mypen.createRenderer(this.doodleView.getContext(), this.doodleView)).needsOverlay()) {
        	this.doodleView.overlayCanvas = new BitmapLayer(this.doodleView.getWidth(), this.doodleView.getHeight());
        } else {
            if (this.doodleView.overlayCanvas != null) {
            	this.doodleView.overlayCanvas.recycle();
            }

            this.doodleView.overlayCanvas = null;
        }

        // The previous thread only has its running flag cleared before the reference is replaced;
        // it is not joined here.
        if (this.doodleView.drawThread != null) {
        	this.doodleView.drawThread.running = false;
        	this.doodleView.drawThread = null;
        }

        this.doodleView.drawThread = new DrawThread(this.doodleView);
        // The flag is set before start so the new thread sees it set from its first iteration.
        this.doodleView.drawThread.running = true;
        this.doodleView.drawThread.start();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder pHolder) {
    	// The draw thread is stopped and joined before the layers it draws into are recycled.
    	if (this.doodleView.drawThread != null) {
    		// Joining waits for the draw thread to finish, so the recycling below never overlaps a
    		// draw.
    		this.doodleView.drawThread.running = false;
    		try {
    			this.doodleView.drawThread.join();
    		} catch (InterruptedException e) {
    			// Restores the interrupt status and goes on to recycle the layers anyway.
    			Thread.currentThread().interrupt();
    		}
    		this.doodleView.drawThread = null;
        }

        if (this.doodleView.baseCanvas != null) {
        	this.doodleView.baseCanvas.recycle();
        	this.doodleView.baseCanvas = null;
        }

        if (this.doodleView.overlayCanvas != null) {
        	this.doodleView.overlayCanvas.recycle();
        	this.doodleView.overlayCanvas = null;
        }

        // Suspends ink only when it is active.
        if (this.doodleView.inkController.isActive()) {
        	this.doodleView.inkController.setSuspended(true);
        }

    }
}
