/*
 * Final class under x, q and c that also implements i, a p subtype.
 */
package com.zensatro.myscript.engine;

public final class e extends x implements i {

	private static final com.zensatro.myscript.internal.engine.NativeBuffer nativeBuffer = new com.zensatro.myscript.internal.engine.NativeBuffer();
	
	
}
