/*
 * Holds one shared Style per brush type, 0 to 6, all created with default values when the class
 * loads. setStyle changes the shared instance in place.
 */
package com.teltario.draw.shape.style;

import com.teltario.draw.exception.StrokeErrors;
import com.teltario.draw.shape.brush.Brush;

import java.util.HashMap;

public final class StyleRegistry {

	private static int MIN_STYLE_INDEX = 0;
	private static int MAX_STYLE_INDEX = 6;
	
	private static HashMap styles = new HashMap();
	
	static {
		for(int i=MIN_STYLE_INDEX;i<=MAX_STYLE_INDEX;i++) {
			styles.put(i, new Style());
		}
	}
	
	/**
	 * An invalid index throws before any change is made, and the new values apply only to brushes
	 * created afterwards.
	 */
	public static void setStyle(int index, int color, float width, int alpha) {
		if(!Brush.isValidType(index)) {
			throw StrokeErrors.newUnsupportedStrokeException(index);
		}
		Style s = getStyle(index);
		s.setAlpha(alpha);
		s.setColor(color);
		s.setStrokeWidth(width);
	}
	
	/**
	 * The index is autoboxed as the map key, and an index outside 0 to 6 returns null.
	 */
	public static Style getStyle(int index) {
		return (Style) styles.get(index);
	}
}
