/*
 * Callback for the eraser size chosen in the popup; CLEAR sends -1.
 */
package com.teltario.draw.erasepopupwindow;

public interface SizeListener{
	public void onSizeChanged(float size);
}
