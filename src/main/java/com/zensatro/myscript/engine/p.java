package com.zensatro.myscript.engine;

/**
 * Adds nothing to j, so every p is also an EngineOwned.
 */
public interface p extends j {

}
