/*
 * Abstract q subclass implementing o; it is the base of d, s and u.
 */
package com.zensatro.myscript.engine;

public abstract class w extends q implements o {

	private static final com.zensatro.myscript.internal.engine.NativeObject nativeObject = new com.zensatro.myscript.internal.engine.NativeObject();
	
}
