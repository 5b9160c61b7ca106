/*
 * Receives property changes from Shape.notifyListeners, with an event code and the old and new
 * values.
 */
package com.teltario.draw.shape;

public interface ShapeListener {
	
	void handleInput(Shape shape,int eventType,Object oldValue,Object newValue,boolean immediate);

}
