/*
 * Contract for the owner of the drawing's shape list: adding and removing shapes with observer
 * notification, registering observers, interceptors and brush listeners, routing touches and
 * committing a selection transform.
 */
package com.teltario.draw.input;

import android.view.MotionEvent;

import com.teltario.draw.shape.Shape;

import java.util.List;

public interface ShapeManager {
	
	public void addTouchInterceptor(TouchInterceptor interceptor);
	
	void addBrushListener(BrushListener listener);
	
	public void removeShape(Shape shape);
	
	public void addShape(Shape shape);
	
	public void addShapes(List shapes);

	public void addObserver(SelectionObserver selectionObserver);

	/**
	 * The immediate flag is passed unchanged to the observers' onShapesRemoved.
	 */
	public void removeShapeNotify(Shape shape, boolean immediate);
	
	public List getShapes();
	
	public boolean onTouchEvent(MotionEvent event);
	
	void removeTemporaryShapes();
	
	void removeShapes(List shapes);

	void commitTransform();
}
