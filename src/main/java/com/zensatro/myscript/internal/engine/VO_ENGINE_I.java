package com.zensatro.myscript.internal.engine;

/**
 * Only KIND_150 is built with an explicit value (150); the other constants use the no-argument
 * constructor, which leaves their value to TypeSafeEnum.
 */
public final class VO_ENGINE_I extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;
	
	public static final VO_ENGINE_I KIND_150 = new VO_ENGINE_I((byte) 0);
	public static final VO_ENGINE_I KIND_151 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_152 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_153 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_154 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_155 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_156 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_157 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_158 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_159 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_160 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_161 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_162 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_163 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_164 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_165 = new VO_ENGINE_I();
	public static final VO_ENGINE_I KIND_166 = new VO_ENGINE_I();

	private VO_ENGINE_I() {
	}

	/** The first value of this enumeration is 150; the argument is not used. */
	private VO_ENGINE_I(byte marker) {
		// The byte parameter only makes this signature differ from the no-argument constructor.
		super(150);
	}
}
