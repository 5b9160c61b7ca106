package com.zensatro.myscript.engine;

public final class r extends c {

	private static final com.zensatro.myscript.internal.engine.j qy = new com.zensatro.myscript.internal.engine.j();
	
	protected r() {
		super(null, 0L);
	}
	
}
