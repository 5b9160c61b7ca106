/*
 * Seventeen type-safe object type ids. Only shapeTypeView is read in this package:
 * ShapeOperations.getShapeAt compares it with the native object's type inside an assert and passes
 * it to ObjectFactory.createObject.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * Shape Object Types IDs.
 */
public final class VO_SHAPE_T extends TypeSafeEnum
{
	/**
	 * The first and last entries take explicit hex values, and the fifteen between them use the
	 * no-argument constructor.
	 */
	public static final VO_SHAPE_T shapeTypeFirst = new VO_SHAPE_T(0xfa0);
	public static final VO_SHAPE_T shapeTypeSecond = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeThird = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeFourth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeFifth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeSixth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeSeventh = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeEighth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeNinth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeTenth = new VO_SHAPE_T();
	/**
	 * getShapeAt uses this both as the expected type and as the factory type id, so the handle
	 * that call returns is wrapped as this type before the cast to ShapeSolver.
	 */
	public static final VO_SHAPE_T shapeTypeView = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeTwelfth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeThirteenth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeFourteenth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeFifteenth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeSixteenth = new VO_SHAPE_T();
	public static final VO_SHAPE_T shapeTypeSeventeenth = new VO_SHAPE_T(0xfbd);

	private VO_SHAPE_T()
	{
		super();
	}

	private VO_SHAPE_T(int value)
	{
		super(value);
	}

	private static final long serialVersionUID = 1L;
}
