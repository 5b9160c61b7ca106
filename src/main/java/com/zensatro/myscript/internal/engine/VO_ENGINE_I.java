/*
 * Defines seventeen type-safe enumeration objects, KIND_150 to KIND_166, and seventeen aliases,
 * KIND_01 to KIND_17, that refer to those same objects. Only KIND_150 passes an explicit value to
 * the superclass. The others use the no-argument constructor, so their values come from
 * TypeSafeEnum.
 */
package com.zensatro.myscript.internal.engine;

public final class VO_ENGINE_I extends TypeSafeEnum {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Static fields are initialized in textual order, so KIND_150 is created first and KIND_151
	 * through KIND_166 follow in the order written.
	 */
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

	/** The names the Native* helpers and ObjectLinker read: KIND_nn is KIND_(149 + nn). */
	public static final VO_ENGINE_I KIND_01 = KIND_150;
	/**
	 * Each alias is the same object as its target, not a new constant, so == holds between, for
	 * example, KIND_02 and KIND_151. The aliases must stay below their targets, or they would read
	 * null during class initialization.
	 */
	public static final VO_ENGINE_I KIND_02 = KIND_151;
	public static final VO_ENGINE_I KIND_03 = KIND_152;
	public static final VO_ENGINE_I KIND_04 = KIND_153;
	public static final VO_ENGINE_I KIND_05 = KIND_154;
	public static final VO_ENGINE_I KIND_06 = KIND_155;
	public static final VO_ENGINE_I KIND_07 = KIND_156;
	public static final VO_ENGINE_I KIND_08 = KIND_157;
	public static final VO_ENGINE_I KIND_09 = KIND_158;
	public static final VO_ENGINE_I KIND_10 = KIND_159;
	public static final VO_ENGINE_I KIND_11 = KIND_160;
	public static final VO_ENGINE_I KIND_12 = KIND_161;
	public static final VO_ENGINE_I KIND_13 = KIND_162;
	public static final VO_ENGINE_I KIND_14 = KIND_163;
	public static final VO_ENGINE_I KIND_15 = KIND_164;
	public static final VO_ENGINE_I KIND_16 = KIND_165;
	public static final VO_ENGINE_I KIND_17 = KIND_166;

	private VO_ENGINE_I() {
	}

	/** The first value of this enumeration is 150; the argument is not used. */
	private VO_ENGINE_I(byte marker) {
		super(150);
	}
}
