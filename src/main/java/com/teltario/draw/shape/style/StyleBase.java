/*
 * Base class for styles; each instance gets its own empty properties map.
 */
package com.teltario.draw.shape.style;

import java.util.HashMap;

public class StyleBase {

	protected HashMap properties = null;
	
	public StyleBase()
	{
		properties = new HashMap();
	}
	
}
