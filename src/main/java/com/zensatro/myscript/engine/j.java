package com.zensatro.myscript.engine;

/**
 * Adds no methods beyond fF, which it inherits from g.
 */
public interface j extends g {

}
