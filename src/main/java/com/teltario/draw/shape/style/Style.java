/*
 * Mutable holder of the alpha, colour and stroke width that Brush.create copies into new brushes;
 * its defaults are width 20, red and alpha 255.
 */
package com.teltario.draw.shape.style;

import android.graphics.Color;

public final class Style extends StyleBase {

	protected float mStrokeWidth = 20.0f;
	protected int mColor = Color.RED;
	protected int mAlpha = 255;
	
	public final int getAlpha() {
		return mAlpha;
	}
	public final int getColor() {
		return mColor;
	}
	public final float getStrokeWidth() {
		return mStrokeWidth;
	}
	public final void setAlpha(int mAlpha) {
		this.mAlpha = mAlpha;
	}
	public final void setColor(int mColor) {
		this.mColor = mColor;
	}
	public final void setStrokeWidth(float mStrokeWidth) {
		this.mStrokeWidth = mStrokeWidth;
	}
	
	
	
}
