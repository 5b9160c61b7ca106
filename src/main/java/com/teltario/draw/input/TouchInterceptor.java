/*
 * Hook that ShapeController offers each touch and the current shape to; returning true claims the
 * event and skips later interceptors.
 */
package com.teltario.draw.input;

import android.view.MotionEvent;

import com.teltario.draw.shape.Shape;

public interface TouchInterceptor {
	
	public boolean onTouch(MotionEvent event,Shape shape);

}
