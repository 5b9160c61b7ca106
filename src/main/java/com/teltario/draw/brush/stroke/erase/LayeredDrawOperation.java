/*
 * Renderer that paints the stroke and erase point lists onto an overlay layer through a
 * PressureStroke, then copies that overlay onto the canvas it was given; LayeredTouchOperation
 * builds a new one on each draw call.
 */
package com.teltario.draw.brush.stroke.erase;

import android.graphics.Canvas;

import com.teltario.draw.shape.Shape;
import com.teltario.draw.brush.PressureStroke;
import com.teltario.draw.doodleview.BitmapLayer;
import com.teltario.draw.doodleview.renderer.Renderer;

import java.util.List;

final class LayeredDrawOperation extends Renderer{

    final LayeredTouchOperation owner;

    protected List strokes;
    protected List eraseStrokes;
    protected PressureStroke drawer;
    protected BitmapLayer drawTarget;
    
    public LayeredDrawOperation (LayeredTouchOperation owner,Canvas canvas, BitmapLayer baseCanvas,PressureStroke drawModel,List strokes,List erases, BitmapLayer theTarget) {
        super(canvas, baseCanvas, drawModel);
        this.owner = owner;
        this.strokes = strokes;
        this.eraseStrokes = erases;
        this.drawTarget = theTarget;
        this.drawer = drawModel;
    }


    @Override
    protected final void drawContent() {
       
    }

    @Override
    public final void render() {
    	Canvas drawCanvas = drawTarget.getCanvas();
    	drawer.drawPointList(drawCanvas,this.strokes,this.eraseStrokes);
    	// The lists are drawn onto the overlay first, so the bitmap copied here already holds
    	// them; with no canvas or overlay bitmap the overlay still changes but nothing reaches the
    	// passed canvas.
    	if(canvas!=null && drawTarget!=null && drawTarget.getBitmap() != null)
    		drawBitmap(canvas, drawTarget.getBitmap());
    }
}
