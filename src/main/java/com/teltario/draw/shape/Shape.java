/*
 * Base type for drawable items. It holds a transform matrix, bounds, visibility and a property
 * map, and it reports property changes to registered ShapeListeners through notifyListeners with
 * an integer event code and the old and new values. Subclasses supply createRenderer, which builds
 * the BaseBrush that draws them.
 */
package com.teltario.draw.shape;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.teltario.draw.brush.BaseBrush;
import com.teltario.draw.doodleview.DoodleViewHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class Shape  {

	protected int mType = 0;
	protected boolean mVisible = true;
	
	protected HashMap properties;
	protected boolean dirty = false;
	protected Matrix mMatrix = new Matrix();
	protected List listeners;
	protected RectF bounds;
	protected boolean selectable = true;
	protected int zOrder = 0;
	protected float offsetX = 0,offsetY = 0,minX = Float.MAX_VALUE,minY = Float.MAX_VALUE;
	protected String name = null;
	
	/**
	 * Maps a copy of the bounds through the shape's matrix and returns the axis-aligned box of the
	 * result. For example, bounds 0,0,10,10 under a matrix scaling by 2 give 0,0,20,20. The
	 * shape's own bounds are left unchanged.
	 */
	public static RectF getMappedBounds(Shape shape) {
		RectF bounds = new RectF(shape.bounds);
		RectF dest = new RectF(bounds);
		Matrix mMatrix = shape.getMatrix();
		if(mMatrix != null)
			mMatrix.mapRect(dest,bounds);
		
		return dest;		
	}
	
	public Shape()
	{
		// Replaces the field's initial 0, so every constructed shape starts with mType 1.
		mType = 1;
		properties = new HashMap();
		listeners = new ArrayList();
	}
	
	public abstract BaseBrush createRenderer(Context context,DoodleViewHost view);

	
	public final void notifyListeners(int event,Object oldValue,Object newValue)
	{
		if(listeners.size()>0)
		{
		for(Iterator i = listeners.iterator(); i.hasNext();)
		{
			ShapeListener listener = (ShapeListener)i.next();
			// Every listener is called with immediate set to false.
			listener.handleInput(this,event, oldValue, newValue,false);
		}
		}
	}
	
	public final void setBounds(RectF bounds)
	{
		RectF oldValue = this.bounds;
		this.bounds = bounds;
		// The old value is null on the first call unless a subclass has already set bounds.
		notifyListeners(2,oldValue,bounds);
		
	}
	
	public final void addListener(ShapeListener listener)
	{
		// A listener that is already registered is not added a second time, so it is notified only
		// once per change.
		if(!listeners.contains(listener))
			listeners.add(listener);
	}

	public boolean isInteractive() {
		return true;
	}

	public final Matrix getMatrix() {
		return mMatrix;
	}
	
	

}
