package com.zensatro.myscript.engine;

/**
 * Adds nothing to j, so every o is also a g.
 */
public interface o extends j {

}
