/*
 * Final class under w, q and c that also implements m, an o subtype.
 */
package com.zensatro.myscript.engine;

public final class u extends w implements m {

	private static final com.zensatro.myscript.internal.engine.NativeTable nativeTable = new com.zensatro.myscript.internal.engine.NativeTable();
	
}
