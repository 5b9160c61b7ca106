/*
 * Layered touch operation that seeds the overlay from the base layer on ACTION_DOWN and then
 * renders the stroke and erase lists on every event. Unlike its parent, it never copies the
 * overlay back to the base and never yields a command.
 */
package com.teltario.draw.brush.stroke.erase;

import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.DoodleViewHost;
import com.teltario.draw.doodleview.command.Command;
import com.teltario.draw.doodleview.renderer.Renderer;
import com.teltario.draw.input.ShapeManager;
import com.teltario.draw.shape.brush.Brush;
import com.teltario.draw.visualmanager.VisualProvider;

import java.util.List;

public final class SegmentStrokeTouchOperation extends LayeredTouchOperation {

    public SegmentStrokeTouchOperation(BitmapLayer bitmapLayer, ShapeManager shapeManager, VisualProvider visualProvider,
            Brush brush, List strokes, List erases, DoodleViewHost hostData) {
        super(bitmapLayer, shapeManager, visualProvider, brush, strokes, erases, hostData);
    }

    @Override
    protected final void onDraw(Canvas timeLineCanvas) {
        
    	if(motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN){
    		Log.i("SegmentStrokeTouchOperation","onDraw,ACTION_DOWN");
    		// This copy makes the first render start from the current base content rather than
    		// from whatever the overlay last held.
    		drawBitmapOnto(bufferPair.getOverlayCanvas().getCanvas(), bufferPair.getBaseCanvas().getBitmap());
        	
    	}
    	// Null is passed because the layered createDrawAction ignores the layer argument.
    	Renderer drawOperation = createDrawAction(timeLineCanvas,null);
        if (drawOperation != null) {
        	drawOperation.render();
        }
        if(motionEvent.getActionMasked() == MotionEvent.ACTION_UP){
        }
        
    }
    @Override
    public final Command createCommand() {
        return null;
    }
}
