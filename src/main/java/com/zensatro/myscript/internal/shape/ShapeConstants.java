/*
 * Keeps the value of VO_SHAPE_I.shapeIdSecond in a private constant set at class initialization.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeConstants
{
	private static final int interfaceId = VO_SHAPE_I.shapeIdSecond.getValue();
}
