/*
 * Abstract q subclass implementing p; base of e, t and v.
 */
package com.zensatro.myscript.engine;

public abstract class x extends q implements p {
}
