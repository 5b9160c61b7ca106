package com.zensatro.myscript.engine;

public final class r extends c {

	private static final com.zensatro.myscript.internal.engine.NativeSettings nativeSettings = new com.zensatro.myscript.internal.engine.NativeSettings();
	
	protected r() {
		super(null, 0L);
	}
	
}
