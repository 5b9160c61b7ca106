/*
 * Callbacks that ShapeController fires when shapes are added or removed, or when temporary shapes
 * are cleared.
 */
package com.teltario.draw.input;

import java.util.List;

public interface SelectionObserver {
	
	void onSelectionCleared();
	
	void onShapesRemoved(List shapes,boolean immediate);
	
	void onShapesAdded(List shapes,boolean immediate);
	

}
