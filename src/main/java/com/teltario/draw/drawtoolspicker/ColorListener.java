/*
 * Callback for a picked colour, passed as an int colour value.
 */
package com.teltario.draw.drawtoolspicker;

public interface ColorListener {
	public void onColorChanged(int color);
}
