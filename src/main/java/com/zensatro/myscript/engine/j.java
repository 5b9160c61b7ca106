package com.zensatro.myscript.engine;

/**
 * Adds no methods beyond getEngine, which it inherits from EngineOwned.
 */
public interface j extends EngineOwned {

}
