/*
 * Type-safe error codes for this package: one is built from an engine error category and one comes
 * from the default constructor.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.engine.VO_ENGINE_ERR;

/**
 * Shape Error Codes.
 */
public final class VO_SHAPE_ERR extends TypeSafeEnum
{
	/**
	 * << binds tighter than |, so the code is the value of CATEGORY_3 ORed with 0x40000, which
	 * puts 4 at bit 16 and above.
	 */
	public static final VO_SHAPE_ERR shapeErrorMissingKnowledge = new VO_SHAPE_ERR(VO_ENGINE_ERR.CATEGORY_3.getValue() | 0x4 << 16);

	public static final VO_SHAPE_ERR shapeErrorUnmatchedSegment = new VO_SHAPE_ERR();

	private VO_SHAPE_ERR()
	{
		super();
	}

	private VO_SHAPE_ERR(int code)
	{
		super(code);
	}

	private static final long serialVersionUID = 1L;
}
