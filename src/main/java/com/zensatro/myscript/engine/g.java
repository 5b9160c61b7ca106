package com.zensatro.myscript.engine;

/**
 * Implemented by objects owned by an engine.
 */
public interface g {

	/**
	 * Returns the parent engine.
	 */
	b fF();
	
}
