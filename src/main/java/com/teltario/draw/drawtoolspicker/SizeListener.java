package com.teltario.draw.drawtoolspicker;

public interface SizeListener {
	public void onSizeChanged(int newSize);
}
