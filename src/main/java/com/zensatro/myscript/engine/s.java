/*
 * Final class under w, q and c that also implements k, an o subtype.
 */
package com.zensatro.myscript.engine;

public final class s extends w implements k {

	private static final com.zensatro.myscript.internal.engine.NativeStream nativeStream = new com.zensatro.myscript.internal.engine.NativeStream();
	
}
