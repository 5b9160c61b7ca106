/*
 * Keeps the value of VO_SHAPE_I.shapeIdFirst, set explicitly to 4100, in a private constant.
 */
package com.zensatro.myscript.internal.shape;

public final class ShapeIdHolder
{
	private static final int interfaceId = VO_SHAPE_I.shapeIdFirst.getValue();
}
