/*
 * Thirteen type-safe interface ids, read through getValue() into static final fields.
 * ShapeOperations and the fetch and bind classes pass Fourth through Eighth and Twelfth to
 * Library.getInterface, while ShapeIdHolder and ShapeConstants hold First and Second.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.TypeSafeEnum;

/**
 * Shape interfaces
 */
public final class VO_SHAPE_I extends TypeSafeEnum
{
	/**
	 * Only this entry has an explicit value, 4100; the other twelve use the no-argument
	 * constructor, so their values come from TypeSafeEnum.
	 */
	public static final VO_SHAPE_I shapeIdFirst = new VO_SHAPE_I(4100);
	public static final VO_SHAPE_I shapeIdSecond = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdThird = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdFourth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdFifth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdSixth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdSeventh = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdEighth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdNinth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdTenth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdEleventh = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdTwelfth = new VO_SHAPE_I();
	public static final VO_SHAPE_I shapeIdThirteenth = new VO_SHAPE_I();

	private VO_SHAPE_I()
	{
		super();
	}

	private VO_SHAPE_I(int value)
	{
		super(value);
	}

	private static final long serialVersionUID = 1L;
}
