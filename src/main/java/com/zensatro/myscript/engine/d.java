/*
 * Final class under w, q and c that also implements h, an o subtype.
 */
package com.zensatro.myscript.engine;

public final class d extends w implements h {

	private static final com.zensatro.myscript.internal.engine.NativeRegistry nativeRegistry = new com.zensatro.myscript.internal.engine.NativeRegistry();
	

}
