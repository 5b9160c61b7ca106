package com.zensatro.myscript.internal.engine;

/**
 * Types of the objects used by the engine.
 */
public final class VO_ENGINE_T extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;

	/**
	 * Only TYPE_0, TYPE_4, TYPE_8 and TYPE_A (101) pass explicit values; the rest use the
	 * no-argument constructor. Each getValue() is the key ObjectFactory.createObject looks up, so it must
	 * equal the native type code.
	 */
	public static final VO_ENGINE_T TYPE_0 = new VO_ENGINE_T(0);

	public static final VO_ENGINE_T TYPE_4 = new VO_ENGINE_T(4);

	public static final VO_ENGINE_T TYPE_8 = new VO_ENGINE_T(8);

	/** Type of com.zensatro.myscript.engine.a */
	public static final VO_ENGINE_T TYPE_A = new VO_ENGINE_T(101);

	/** Type of com.zensatro.myscript.engine.q */
	public static final VO_ENGINE_T TYPE_Q = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.x */
	public static final VO_ENGINE_T TYPE_X = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.e */
	public static final VO_ENGINE_T TYPE_E = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.t */
	public static final VO_ENGINE_T TYPE_T = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.v */
	public static final VO_ENGINE_T TYPE_V = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.w */
	public static final VO_ENGINE_T TYPE_W = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.d */
	public static final VO_ENGINE_T TYPE_D = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.s */
	public static final VO_ENGINE_T TYPE_S = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.u */
	public static final VO_ENGINE_T TYPE_U = new VO_ENGINE_T();

	/** Type of com.zensatro.myscript.engine.r */
	public static final VO_ENGINE_T TYPE_R = new VO_ENGINE_T();

	/**
	 * The value is left to TypeSafeEnum.
	 */
	private VO_ENGINE_T() {
	}

	private VO_ENGINE_T(int value) {
		super(value);
	}
}
