package com.zensatro.myscript.engine;

/**
 * Adds nothing to j, so every o is also an EngineOwned.
 */
public interface o extends j {

}
