/*
 * Final subclass of c built from a parent engine and native reference.
 */
package com.zensatro.myscript.engine;

public final class a extends c {

	private static final com.zensatro.myscript.internal.engine.NativeLimits nativeLimits = new com.zensatro.myscript.internal.engine.NativeLimits();
	
	/**
	 * c's constructor rejects a null engine or a zero reference.
	 */
	protected a(b engine, long reference) {
		super(engine, reference);
	}
	
}
