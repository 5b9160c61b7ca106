/*
 * Final class under x, q and c that also implements l, a p subtype.
 */
package com.zensatro.myscript.engine;

public final class t extends x implements l {

	private static final com.zensatro.myscript.internal.engine.NativeQueue nativeQueue = new com.zensatro.myscript.internal.engine.NativeQueue();
	
}
