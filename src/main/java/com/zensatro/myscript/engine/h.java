/*
 * Empty interface adding nothing to o, implemented by d.
 */
package com.zensatro.myscript.engine;

public interface h extends o {

}
