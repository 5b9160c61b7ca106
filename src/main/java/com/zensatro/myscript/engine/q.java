/*
 * Abstract base of w and x that extends c and implements j, so every subclass is EngineOwned.
 */
package com.zensatro.myscript.engine;

public abstract class q extends c implements j {

	private static final com.zensatro.myscript.internal.engine.NativeBase nativeBase = new com.zensatro.myscript.internal.engine.NativeBase();
	
	protected q() {
		super(null, 0L);
	}
	
}
