package com.zensatro.myscript.engine;

/**
 * Implemented by objects owned by an engine.
 */
public interface EngineOwned {

	/**
	 * Returns the parent engine.
	 */
	b getEngine();
	
}
