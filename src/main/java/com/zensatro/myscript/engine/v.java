/*
 * Final class under x, q and c that also implements n, a p subtype.
 */
package com.zensatro.myscript.engine;

public final class v extends x implements n {

	private static final com.zensatro.myscript.internal.engine.NativeCursor nativeCursor = new com.zensatro.myscript.internal.engine.NativeCursor();
	
}
