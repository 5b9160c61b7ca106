/*
 * Callbacks for a tool to lay out a child view, reset, and report whether it is active.
 */
package com.teltario.draw.drawtoolspicker;

import android.view.View;

public interface ToolListener {
	public void layoutChild(View view, int xoff, int yoff) throws IllegalAccessException;

	public void reset();

	public boolean isActive();
}
