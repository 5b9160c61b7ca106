/*
 * Empty interface adding nothing to o, implemented by u.
 */
package com.zensatro.myscript.engine;

public interface m extends o {

}
