/*
 * Two type-safe constants, decorationArrow and decorationDot, each taking its value from the
 * no-argument TypeSafeEnum constructor. The private constructor keeps code outside this class from
 * creating more.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * Decoration
 */
public final class VO_SHAPE_DECORATION_TYPE extends TypeSafeEnum
{
	public static final VO_SHAPE_DECORATION_TYPE decorationArrow = new VO_SHAPE_DECORATION_TYPE();
	public static final VO_SHAPE_DECORATION_TYPE decorationDot = new VO_SHAPE_DECORATION_TYPE();

	private VO_SHAPE_DECORATION_TYPE()
	{
		super();
	}

	private static final long serialVersionUID = 1L;
}
