/*
 * Touch operation that draws pressure strokes and erase strokes through the base and overlay
 * layers of a DoodleViewHost. Each onDraw call builds a LayeredDrawOperation that paints the
 * shared stroke and erase lists onto the overlay and copies it onto the timeline canvas. Around
 * the gesture the overlay is seeded from the base layer and then written back to it.
 * setMotionEvent must be called before onDraw, since the event's action picks these steps.
 */
package com.teltario.draw.brush.stroke.erase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.teltario.draw.brush.PressureStroke;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.renderer.Renderer;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.visualmanager.VisualProvider;

import java.util.List;

public class LayeredTouchOperation extends TouchOperation {

    private PressureStroke layerDrawer;
    protected List strokes;
    protected List eraseStrokes;
    
    protected DoodleViewHost bufferPair;

    /**
     * Copies the whole bitmap with its top-left corner at the canvas origin, using the shared
     * Renderer paint.
     */
    protected static void drawBitmapOnto(Canvas canvas, Bitmap base) {
        canvas.drawBitmap(base, 0, 0, Renderer.paint);
    }
    
    public LayeredTouchOperation(BitmapLayer bitmapLayer, ShapeManager shapeManager, VisualProvider visualProvider, Brush brush, List strokes, List erases, DoodleViewHost hostData) {
		super(bitmapLayer, shapeManager, visualProvider, brush);
        // The brush's visual is cast to PressureStroke, so a brush whose visual is another type
        // fails here with ClassCastException.
        this.layerDrawer = (PressureStroke)this.visualManager.obtainVisual(this.drawAction);
		this.strokes = strokes;
		this.eraseStrokes = erases;
		this.bufferPair = hostData;
	}

    
    
    @Override
    protected final Renderer createDrawAction(Canvas timeLineCanvas,
            BitmapLayer bitmapLayer) {
        // The bitmapLayer argument is ignored; the target is always the host's overlay layer.
        return new LayeredDrawOperation(this, timeLineCanvas, bufferPair.getBaseCanvas(),layerDrawer,strokes,eraseStrokes,bufferPair.getOverlayCanvas());
    }
    
    @Override
    public final Rect getBounds() {
        return null;
    }
    
    // On down the overlay is seeded from the base layer; on up the overlay is written back to the base.
    @Override
    protected void onDraw(Canvas timeLineCanvas) {
    	if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN){
    		drawBitmapOnto(bufferPair.getOverlayCanvas().getCanvas(), bufferPair.getBaseCanvas().getBitmap());
        	
    	}
    	Renderer drawOperation = createDrawAction(timeLineCanvas,null);
        if (drawOperation != null) {
        	drawOperation.render();
        }
        if(motionEvent.getActionMasked() == MotionEvent.ACTION_UP){
        	drawBitmapOnto(bufferPair.getBaseCanvas().getCanvas(), bufferPair.getOverlayCanvas().getBitmap());
        }
    }
    
}
