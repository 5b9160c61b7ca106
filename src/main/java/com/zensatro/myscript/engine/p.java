package com.zensatro.myscript.engine;

/**
 * Adds nothing to j, so every p is also a g.
 */
public interface p extends j {

}
